package navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn

/**
 * The transitions of the feed, chats and gacha tabs of the home tab graph, by the case numbers of
 * app.notice.ui.SwitchLambda that the graph names: each tab fades in on enter and pop-enter and
 * leaves without an animation. Other numbers are not transitions.
 */
class TabFadeTransition(private val switchCase: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as AnimatedContentTransitionScope<*>
        return when (switchCase) {
            3, 5, 15, 17, 20, 22 -> fadeIn()
            4, 6, 16, 18, 21, 23 -> ExitTransition.None
            else -> throw IllegalArgumentException("not a tab transition: $switchCase")
        }
    }
}

/**
 * The transitions of the profile tab of the home tab graph, by the case numbers of
 * app.compose.ScreenLambda that the graph names: 28 leaves without an animation, and 25, 29 and
 * every number above 28 or below 0 fade in.
 */
class ProfileTabTransition(private val remaining: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        receiver as AnimatedContentTransitionScope<*>
        return when {
            remaining == 28 -> ExitTransition.None
            remaining == 25 || remaining > 28 || remaining < 0 -> fadeIn()
            else -> throw IllegalArgumentException("not a tab transition: $remaining")
        }
    }
}
