package base

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** The pace of a chat row's blink: even. */
val BlinkAnimation: Easing = LinearEasing
