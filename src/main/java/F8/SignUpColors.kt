package F8

import androidx.compose.ui.graphics.Color
import color.AppColors

/** The profile image step's title colour: the app's primary text colour. */
val TitleTextColor: Color
    get() = AppColors.textPrimary

/** The content colour of the profile image step's confirm button. */
val ButtonContentColor: Color
    get() = Color.White

/** The container colour of the profile image step's confirm button while it is disabled. */
val ButtonDisabledContainerColor: Color
    get() = AppColors.buttonDisabled

/** The background of the profile image step's screen: the app's background. */
val ScreenBackgroundColor: Color
    get() = AppColors.background
