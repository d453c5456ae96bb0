package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn

/**
 * The receiver of a transition lambda: a transition's segment (an AnimatedContent or navigation
 * transition scope is one too).
 */
typealias ComposableScope = Transition.Segment<*>

/** An enter transition that does nothing. */
object Transitions {
    @JvmField
    val none: EnterTransition = EnterTransition.None
}

/** An exit transition that does nothing. */
object ListState {
    @JvmField
    val none: ExitTransition = ExitTransition.None
}

/** Enter animations. */
object Animations {
    /** fadeIn(animationSpec), with fadeIn's defaults where [mask] asks for them (bit 1: the spec). */
    @JvmStatic
    fun create(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)
}
