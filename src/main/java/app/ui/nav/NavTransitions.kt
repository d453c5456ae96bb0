package app.ui.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** The transitions of a destination that fades in when it opens and fades out when it leaves. */
object NavTransitions {
    fun enter(scope: AnimatedContentTransitionScope<*>): EnterTransition = fadeIn()

    fun exit(scope: AnimatedContentTransitionScope<*>): ExitTransition = fadeOut()
}
