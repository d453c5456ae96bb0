package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import app.theme.FontFamilies

/**
 * The app's body typeface, in all its weights (FontFamilies.bodyFonts).
 */
val AppFontFamily: FontFamily = FontFamilies.bodyFonts
