package palette

import androidx.compose.ui.graphics.Color

/** The colour of a text field's placeholder: the app's secondary text colour. */
val PlaceholderTextColor: Color
    get() = color.AppColors.textSecondary
