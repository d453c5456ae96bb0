package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/**
 * Transitions that the navigation graphs share.
 */
object ComposableAnimations {
    /** A fade-in that runs on a tween of the default length, whatever the destinations are. */
    fun loopingTweenSpec(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        fadeIn(animationSpec = tween())
}
