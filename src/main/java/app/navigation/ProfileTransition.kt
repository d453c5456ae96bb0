package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

/**
 * Transition of the profile tab in the home tab graph. Kind 0 is its pop-exit: like the other
 * tabs it leaves without an animation, while the tab that comes back fades in.
 */
class ProfileTransition(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        p as AnimatedContentTransitionScope<*>
        return ExitTransition.None
    }
}
