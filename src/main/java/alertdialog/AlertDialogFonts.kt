package alertdialog

import androidx.compose.ui.text.font.FontFamily
import app.theme.AppFontFamilies

/** The second typeface, which the level-up dialog's value is set in: the label typeface. */
val AppFontFamilies.secondary: FontFamily get() = labelFonts
