package colors

import androidx.compose.ui.graphics.Color

/**
 * The colour of secondary text (hints, captions, empty-state messages): the app's
 * [color.AppColors.secondaryText].
 */
val secondaryTextColor: Color
    get() = color.AppColors.secondaryText
