package app.effects

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawOutline

/**
 * A shine that sweeps over the content every [durationMillis]: a light layer in [highlightColor]
 * (a packed Color; 0 for white) and [shape] (a rectangle when null) that fades in and out.
 */
fun Modifier.animatedEffect(highlightColor: Long, durationMillis: Int, shape: Shape?): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "")
    val alpha by transition.animateFloat(0f, 0.3f, infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse), label = "")
    val color = if (highlightColor == 0L) Color.White else Color(highlightColor.toULong())
    drawWithContent {
        drawContent()
        drawOutline((shape ?: RectangleShape).createOutline(size, layoutDirection, this), color.copy(alpha = alpha))
    }
}
