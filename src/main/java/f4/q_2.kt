package f4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import U.callComposable

/** coil-compose's AsyncImage under the short name that the decompiled code calls. */
object q_2 {
    /**
     * AsyncImage(model, contentDescription, modifier, contentScale), run with the given composer; the
     * decompiled calls pass only these (the other arguments R8 left as defaults: mask bits 3 to 5 and 7
     * to 11 are always set). Mask bit 2 leaves modifier, bit 6 contentScale at coil's default.
     */
    @JvmStatic
    fun b(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        onState: Any?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        callComposable(composer) {
            AsyncImage(
                model,
                contentDescription,
                if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                contentScale = if (mask and 64 != 0 || contentScale == null) ContentScale.Fit else contentScale
            )
        }
    }
}
