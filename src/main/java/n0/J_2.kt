package n0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode

/** Compose's LinearGradient (a brush) under its short name. */
typealias J_2 = LinearGradient

/**
 * LinearGradient(colors, stops, start, end, tileMode) with the arguments as the decompiled code passes
 * them: offsets as Offset or packed longs, the tile mode as its int.
 */
@Suppress("UNCHECKED_CAST")
fun J_2(colors: List<*>, stops: List<*>?, start: Any, end: Any, tileMode: Int): LinearGradient =
    LinearGradient(colors as List<Color>, stops as List<Float>?, offsetOf(start), offsetOf(end), TileMode(tileMode))

private fun offsetOf(value: Any): Offset = if (value is Long) Offset(value) else value as Offset
