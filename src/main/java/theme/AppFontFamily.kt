package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's typeface: the label typeface (app.theme.AppTypography.labelFontFamily). */
val appFontFamily: FontFamily
    get() = app.theme.AppTypography.labelFontFamily
