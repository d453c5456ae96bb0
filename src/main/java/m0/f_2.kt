package m0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/** foundation's ScrollExtensionsKt under the short name that the decompiled code calls. */
object f_2 {
    /** animateScrollBy: scrolls [state] by [value] pixels with [animationSpec]; returns the distance scrolled. */
    @JvmStatic
    suspend fun g(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value, animationSpec)
}
