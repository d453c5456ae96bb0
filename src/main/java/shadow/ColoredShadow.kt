package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A shadow of [elevation] in [shape], cast in [color]. */
fun Modifier.coloredShadow(elevation: Dp, shape: Shape, color: Color): Modifier =
    shadow(elevation, shape, ambientColor = color, spotColor = color)
