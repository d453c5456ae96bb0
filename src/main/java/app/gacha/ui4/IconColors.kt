package app.gacha.ui4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The colours of IconLambdas' icons in forms that Java reaches (Color is a value class). */
object IconColors {
    /** The fill of the icons' paths: solid black. */
    @JvmField
    val blackFill: Brush = SolidColor(Color.Black)

    /** The icons' tint: white. */
    @JvmField
    val white: Any = Color.White
}
