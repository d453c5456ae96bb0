package theme

import androidx.compose.ui.graphics.Color

/** The background of a full screen: the palette's background (dark). */
val ScreenBackground: Color get() = color.AppColors.background

/** Secondary text on [ScreenBackground]: the palette's secondary grey. */
val SecondaryText: Color get() = color.AppColors.textSecondary
