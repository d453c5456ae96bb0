package material

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppTypography

/** The app's text styles as the composition provides them; none provide others, so it is [AppTypography]. */
val LocalTypography = staticCompositionLocalOf { AppTypography }
