package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

/** material3's RippleConfiguration as the theme's Java classes build it: the color packed in a long. */
object RippleStyles {
    /** RippleConfiguration(color, rippleAlpha). */
    @JvmStatic
    fun rippleConfiguration(color: Long, rippleAlpha: RippleAlpha): RippleConfiguration =
        RippleConfiguration(Color(color.toULong()), rippleAlpha)
}
