/*
 * Draws a progress bar: first a rounded background over the whole draw area, then a
 * square-cornered brush fill that starts at the left edge.
 */
package app.gacha.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ArcProgressDrawer(
    private val percent: Float,
    private val color: Color,
    private val brush: Brush
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val cornerRadius = CornerRadius(50f, 50f)

        // Rounded background over the whole area
        drawScope.drawRoundRect(
            color = color,
            size = size,
            cornerRadius = cornerRadius
        )

        // Filled part: percent of the full width, full height
        val height = drawScope.size.height
        // The fill is drawn after the background so that it covers it. percent is used as given,
        // so 40 on a 300 px width gives 300 / 100 * 40 = 120 px.
        drawScope.drawRect(
            brush = brush,
            size = Size(drawScope.size.width / 100 * percent, height)
        )
    }
}
