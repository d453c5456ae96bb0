package n0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeRect

/** Compose UI graphics' top-level functions (ColorKt, RectangleShapeKt, TransformOriginKt, RectHelper) under their short names. */
object Q_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb) from an int. */
    @JvmStatic
    fun c(argb: Int): Color = Color(argb)

    /** Color(red, green, blue, alpha) from 0..255 ints. */
    @JvmStatic
    fun d(red: Int, green: Int, blue: Int, alpha: Int): Color = Color(red, green, blue, alpha)

    /** Color(argb) from a long. */
    @JvmStatic
    fun e(argb: Long): Color = Color(argb)

    /** TransformOrigin(pivotFractionX, pivotFractionY). */
    @JvmStatic
    fun j(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)

    /** toComposeRect: an android.graphics.Rect as a Compose Rect. */
    @JvmStatic
    fun G(rect: android.graphics.Rect): Rect = rect.toComposeRect()

    /** toArgb. */
    @JvmStatic
    fun J(color: Color): Int = color.toArgb()

    /** toArgb of a colour packed in a long (Color.value). */
    @JvmStatic
    fun J(color: Long): Int = Color(color.toULong()).toArgb()
}
