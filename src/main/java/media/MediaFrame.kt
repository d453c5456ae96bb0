package media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The outline of a shared medium: [width] dp of [color], with corners of [radius]. */
data class MediaFrame(val width: Int, val radius: Dp, val color: Color)
