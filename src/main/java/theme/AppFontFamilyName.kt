package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The app's typeface, by the name that the membership cards give it. */
val AppFontFamily: FontFamily
    get() = appFontFamily

/** The text style that the membership card's close button is drawn in: the app's body style. */
val AppLocalValue: TextStyle
    get() = AppTypography.body
