package app.ui.colors

import androidx.compose.ui.graphics.Color
import color.AppColors

/** The accent colour: the button of a character that is not blocked. */
val Highlight: Color get() = AppColors.highlight

/** The lighter surface: the button of a blocked character. */
val MutedSurface: Color get() = AppColors.highlightedBackground

/** A screen's background. */
val ScreenBackground: Color get() = AppColors.background

/** Main text. */
val TextPrimary: Color get() = AppColors.textPrimary
