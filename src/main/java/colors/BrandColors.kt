package colors

import androidx.compose.ui.graphics.Color

/** The app's brand colours as text uses them. */
object BrandColors {
    /** The name of the user that a reply answers. */
    val mention: Color = AppColors.accent
}
