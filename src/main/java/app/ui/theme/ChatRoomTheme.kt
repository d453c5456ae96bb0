package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colour of primary text on the app's dark screens. */
@Composable
fun textPrimaryColor(): Color = Color.White

/** The app's text styles, read as a call (`appTypography()`). */
operator fun app.theme.AppTypography.invoke(): app.theme.AppTypography = this

/** The style of a screen's header title. */
val app.theme.AppTypography.headerTitle: TextStyle
    get() = headline

/** The style of a sheet's subtitle. */
val app.theme.AppTypography.subtitle: TextStyle
    get() = titleMedium
