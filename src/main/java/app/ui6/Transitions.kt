package app.ui6

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut

/** A destination's exit: it fades out. */
fun fadeOutTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition = fadeOut()
