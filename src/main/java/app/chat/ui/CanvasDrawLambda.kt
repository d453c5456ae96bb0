/*
 * Draws one filled shape in a single color, chosen by kind: 0 a rectangle, 1 a rounded rectangle,
 * any other value a circle.
 */
package app.chat.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CanvasDrawLambda(
    private val color: Color,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> scope.drawRect(color = color)
            1 -> {
                // The 10 dp radius is converted with the scope's density, so it is 10 px at
                // density 1 and 30 px at density 3.
                val radius = with(scope) { 10.dp.toPx() }
                scope.drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
            else -> scope.drawCircle(color = color)
        }
    }
}
