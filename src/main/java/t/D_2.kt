package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** animation's EnterExitTransitionKt under the short name that the decompiled code calls. */
object D_2 {
    /** slideInVertically(initialOffsetY). */
    @JvmStatic
    fun h(initialOffsetY: (Int) -> Int): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY)

    /** slideOutVertically(targetOffsetY). */
    @JvmStatic
    fun i(targetOffsetY: (Int) -> Int): ExitTransition = slideOutVertically(targetOffsetY = targetOffsetY)
}
