package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's typefaces (FontFamilies) under the names the screens use.
 */
object AppFontFamilies {
    /** The body typeface, in five weights. */
    val bodyFonts: FontFamily = FontFamilies.bodyFonts

    /** The label typeface, in the same five weights as the body typeface. */
    val labelFonts: FontFamily = FontFamilies.labelFonts

    /** The display typeface, regular and bold. */
    val displayFonts: FontFamily = FontFamilies.displayFonts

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
