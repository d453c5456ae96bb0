package p0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's DrawScope under its short name. */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * drawCircle(color, radius, center, style) with its defaults: bit 1 of mask gives half the smaller
 * side as the radius, bit 2 the centre, bit 3 a fill.
 */
fun DrawScope.Companion.k0(scope: DrawScope, color: Color, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        color,
        if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 8 != 0 || style == null) Fill else style,
    )
}

/**
 * drawRect(color, topLeft, size, alpha) with its defaults: bit 1 of mask gives the origin, bit 2
 * the whole area, bit 3 full alpha.
 */
fun DrawScope.Companion.N(scope: DrawScope, color: Color, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        color,
        origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
        if (mask and 8 != 0) 1f else alpha,
    )
}
