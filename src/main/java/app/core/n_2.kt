package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.Companion under its short name, as the decompiled code calls it. */
object n_2 {
    /**
     * Brush.verticalGradient(colors, startY) with the defaults that [mask] asks for (bit 2: startY
     * left at 0).
     */
    @JvmStatic
    fun j(colors: List<Color>, startY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors, startY = if (mask and 2 != 0) 0f else startY)
}
