package color

import androidx.compose.ui.graphics.Color
import ui.colors.MaterialColors

/**
 * Colours of the app's own components that the Material palette does not name.
 */
object AppColors {
    /** Background of the home screen's snackbar: the palette's dark surface. */
    val snackbarBackground: Color = Color(MaterialColors.onSurfaceDark.toULong())
}
