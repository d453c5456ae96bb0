package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** animation's EnterExitTransitionKt under its short name: a fadeIn, b fadeOut, with their default specs (mask 3). */
object D_2 {
    @JvmStatic
    fun a(animationSpec: Any?, mask: Int): EnterTransition = fadeIn()

    @JvmStatic
    fun b(animationSpec: Any?, mask: Int): ExitTransition = fadeOut()
}
