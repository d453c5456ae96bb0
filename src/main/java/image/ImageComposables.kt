/*
 * Forwards a call that carries an explicit composer and a defaults bit mask to foundation's Image,
 * using Image's own defaults where an argument is null or masked.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Foundation's Image as emitted code calls it, with an explicit composer (null arguments take Image's defaults). */
object ImageComposables {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = U.callComposable(composer) {
        // Bit 5 of defaults marks alpha as defaulted and gives 1f. For example, defaults 32
        // ignores the passed alpha.
        Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if ((defaults and (1 shl 5)) != 0) 1f else alpha, colorFilter,
        )
    }
}
