package palette

import androidx.compose.ui.graphics.Color

/**
 * The container colour of a disabled button: the app's [color.AppColors.buttonDisabled].
 */
val DisabledButtonColor: Color
    get() = color.AppColors.buttonDisabled
