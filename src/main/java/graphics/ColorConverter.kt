package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.setFrom as setFromMatrix
import androidx.compose.ui.graphics.toArgb as colorToArgb

/**
 * Conversions between packed colour values and Compose colours, for Kotlin and Java callers
 * (Java sees a Compose colour as its packed long), plus the rectangle shape and the copy of a
 * Compose matrix into an android matrix.
 */
object ColorConverter {
    /** The Compose shape of a plain rectangle. */
    @JvmField
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape

    /** The colour of a 0xAARRGGBB value. */
    @JvmStatic
    @JvmName("fromArgb")
    fun fromArgb(argb: Long): Color = Color(argb)

    /** The colour of a 0xAARRGGBB value. */
    @JvmStatic
    @JvmName("toColor")
    fun toColor(argb: Long): Color = Color(argb)

    /** The colour of a 0xAARRGGBB value. */
    @JvmStatic
    @JvmName("color")
    fun color(argb: Long): Color = Color(argb)

    /** The 0xAARRGGBB int of a packed Compose colour value. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).colorToArgb()

    /** Sets [matrix] to the transform held by [values]. */
    @JvmStatic
    fun setFrom(matrix: android.graphics.Matrix, values: Matrix) {
        matrix.setFromMatrix(values)
    }
}
