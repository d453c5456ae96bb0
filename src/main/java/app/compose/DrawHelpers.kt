package app.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** [dp] density-independent pixels in pixels. */
internal fun Density.toPx(dp: Int): Float = dp.dp.toPx()

/** A corner radius of [x] by [y] pixels. */
internal fun CornerRadius.Companion.of(x: Float, y: Float): CornerRadius = CornerRadius(x, y)

/** Fills the whole draw area with [brush]. */
internal fun DrawScope.drawBrushRect(brush: Brush) = drawRect(brush)

/** Sets the layer's alpha. */
internal fun GraphicsLayerScope.setAlpha(alpha: Float) {
    this.alpha = alpha
}
