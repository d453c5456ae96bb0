package l3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import U.callComposable

/** foundation's Image and navigation-compose's rememberNavController under the short names that the decompiled code calls. */
object P_2 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), run
     * with the given composer; each set bit of mask (painter is bit 0) leaves that argument at the
     * library's default.
     */
    @JvmStatic
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        callComposable(composer) {
            Image(
                painter,
                contentDescription,
                if (d(2) || modifier == null) Modifier else modifier,
                if (d(3) || alignment == null) Alignment.Center else alignment,
                if (d(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (d(5)) 1f else alpha,
                if (d(6)) null else colorFilter
            )
        }
    }

    /** rememberNavController(navigators), run with the given composer. */
    @JvmStatic
    fun i(navigators: Array<out Navigator<*>>, composer: Composer): NavHostController =
        callComposable(composer) { rememberNavController(*navigators) }
}
