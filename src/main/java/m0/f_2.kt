package m0

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/** foundation's ScrollExtensionsKt (and animation's togetherWith) under the short name that the decompiled code calls. */
object f_2 {
    /** animateScrollBy: scrolls [state] by [value] pixels with [animationSpec]; returns the distance scrolled. */
    @JvmStatic
    suspend fun g(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value, animationSpec)

    /** animation's togetherWith: [enter] and [exit] played together, an animated content's transform. */
    @JvmStatic
    fun n(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
