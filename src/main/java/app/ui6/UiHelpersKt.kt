package app.ui6

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * The app's animation helpers under the class name that decompiled code calls them by
 * (UiHelpersKt.fadeInTransition(scope) ...).
 */
object UiHelpersKt {
    /** A spring for a Float value. */
    @JvmStatic
    fun floatSpringSpec(): FiniteAnimationSpec<Float> = spring()

    /** A spring for an Int value. */
    @JvmStatic
    fun intSpringSpec(): FiniteAnimationSpec<Int> = spring()

    /** A tween that repeats for as long as it runs. */
    @JvmStatic
    fun loopingTweenSpec(): InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween())

    /** A destination's enter: it fades in. */
    @JvmStatic
    fun fadeInTransition(scope: Transition.Segment<*>): EnterTransition = fadeIn()

    /** A destination's exit: it fades out. */
    @JvmStatic
    fun fadeOutTransition(scope: Transition.Segment<*>): ExitTransition = fadeOut()
}
