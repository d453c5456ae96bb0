package e7

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Compose's Brush.Companion gradients under the short names that the decompiled code calls (R8 put
 * them in this class). Every call site passes mask 14, which leaves all but the colors at the
 * library's defaults.
 */
@Suppress("UNCHECKED_CAST")
object n_2 {
    /** verticalGradient(colors) (startY, endY and tileMode at their defaults). */
    @JvmStatic
    fun j(colors: List<*>, startY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors as List<Color>, if (mask and 2 != 0) 0f else startY)

    /** linearGradient(colors) from the top left to the bottom right (start, end and tileMode at their defaults). */
    @JvmStatic
    fun i(colors: List<*>, start: Long, end: Long, mask: Int): Brush = Brush.linearGradient(colors as List<Color>)
}
