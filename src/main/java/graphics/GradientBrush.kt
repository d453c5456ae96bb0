package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** A gradient brush, as the colour sets of the screens hold it. */
typealias GradientBrush = Brush

/**
 * A linear gradient from packed values, as Java-side callers hold them: [start] and [end] are
 * offsets packed as two float bits (x in the high word, y in the low word), [tileMode] is 0 clamp,
 * 1 repeated, 2 mirror or 3 decal, and [stops] (when given) places each colour along the line.
 */
fun GradientBrush(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): GradientBrush {
    val mode = when (tileMode) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    }
    val startOffset = unpackOffset(start)
    val endOffset = unpackOffset(end)
    return if (stops == null) {
        Brush.linearGradient(colors, startOffset, endOffset, mode)
    } else {
        Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = startOffset, end = endOffset, tileMode = mode)
    }
}

private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
