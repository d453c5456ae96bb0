package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** animation's AnimatedVisibilityKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content), run with the given composer;
     * each set bit of mask (visible is bit 0) leaves that argument at the library's default.
     */
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        callComposable(composer) {
            AnimatedVisibility(
                visible,
                if (d(1) || modifier == null) Modifier else modifier,
                if (d(2) || enter == null) fadeIn() + expandIn() else enter,
                if (d(3) || exit == null) shrinkOut() + fadeOut() else exit,
                if (d(4) || label == null) "AnimatedVisibility" else label,
                content as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
    }
}
