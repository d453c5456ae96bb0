package components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The draw-behind lambdas of the screens' rows, chosen by [kind]: 12 is a membership benefit's row,
 * a faint rounded panel behind it.
 */
class DrawLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            12 -> scope.drawRoundRect(
                color = Color.White.copy(alpha = 0.06f),
                cornerRadius = CornerRadius(12.dp.value * scope.density),
            )
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
