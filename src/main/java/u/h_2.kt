package u

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import U.callComposable

/** animation-core's AnimateAsStateKt under the short names that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object h_2 {
    /**
     * animateDpAsState(targetValue, animationSpec, label), run with the given composer; mask bit 1
     * leaves the spec at the library's default spring. The target is in dp as a float.
     */
    @JvmStatic
    fun a(targetValue: Float, animationSpec: AnimationSpec<*>?, label: String, composer: Composer, changed: Int, mask: Int): State<Dp> =
        callComposable(composer) {
            if (mask and 2 != 0 || animationSpec == null) animateDpAsState(targetValue.dp, label = label)
            else animateDpAsState(targetValue.dp, animationSpec as AnimationSpec<Dp>, label = label)
        }

    /**
     * animateFloatAsState(targetValue, animationSpec, label), run with the given composer; mask bit 1
     * leaves the spec at the library's default spring.
     */
    @JvmStatic
    fun b(targetValue: Float, animationSpec: AnimationSpec<*>?, label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
        callComposable(composer) {
            animateFloatAsState(
                targetValue,
                if (mask and 2 != 0 || animationSpec == null) spring() else animationSpec as AnimationSpec<Float>,
                label = label
            )
        }
}
