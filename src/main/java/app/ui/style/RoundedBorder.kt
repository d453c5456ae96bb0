package app.ui.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The outline drawn around a rounded image: its [width] and [color]. */
enum class RoundedBorder(val width: Dp, val color: Color) {
    /** No outline. */
    Default(0.dp, Color.Transparent),
}
