package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppFontFamily
import com.prinovio.loki.R

/**
 * The app's typefaces, as FontFamilies lists them: each font resource with its weight.
 */
object AppFontFamilies {
    /** The body typeface, in five weights. */
    val bodyFonts: FontFamily = AppFontFamily

    /** The label typeface, in the same five weights as the body typeface. */
    val labelFonts: FontFamily = FontFamily(
        Font(R.font.label_regular, FontWeight.Normal),
        Font(R.font.label_medium, FontWeight.Medium),
        Font(R.font.label_semibold, FontWeight.SemiBold),
        Font(R.font.label_bold, FontWeight.Bold),
        Font(R.font.label_extrabold, FontWeight.ExtraBold),
    )

    /** The display typeface, regular and bold. */
    val displayFonts: FontFamily = FontFamily(
        Font(R.font.display_regular, FontWeight.Normal),
        Font(R.font.display_bold, FontWeight.Bold),
    )

    /** The typeface of most text: the body typeface. */
    val primary: FontFamily = bodyFonts

    /** Same as [labelFonts]. */
    val label: FontFamily = labelFonts

    /** Same as [bodyFonts]. */
    val family: FontFamily = bodyFonts
    val main: FontFamily = bodyFonts
    val regular: FontFamily = bodyFonts

    /** The decorative typeface of the decor styles: the label typeface. */
    val accent: FontFamily = labelFonts
}
