package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * animation's EnterExitTransitionKt under its short name: a fadeIn, b fadeOut, with their default
 * specs (mask 3); h slideInVertically, i slideOutVertically.
 */
object D_2 {
    @JvmStatic
    fun a(animationSpec: Any?, mask: Int): EnterTransition = fadeIn()

    @JvmStatic
    fun b(animationSpec: Any?, mask: Int): ExitTransition = fadeOut()

    /** slideInVertically(initialOffsetY). */
    @JvmStatic
    fun h(initialOffsetY: (Int) -> Int): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY)

    /** slideOutVertically(targetOffsetY). */
    @JvmStatic
    fun i(targetOffsetY: (Int) -> Int): ExitTransition = slideOutVertically(targetOffsetY = targetOffsetY)
}
