/*
 * Draws a battery-shaped gauge: a tip box at the right edge and a body box that fills the rest,
 * with a frame, a background and a fill bar. The value from `progress` is eased by
 * animateFloatAsState, and the animated value is read inside drawBehind to size the bar. At
 * exactly zero it draws a thin red mark; otherwise the bar's width follows progress, capped at the
 * full width and never narrower than 2dp.
 */
package battery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// バッテリー形の進捗表示（枠付きの本体に残量を描き、右端中央に先端部を置く）
@Composable
fun BatteryProgress(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    border: BorderStroke,
    cornerRadius: Dp,
    backgroundColor: Color,
    brush: Brush,
    contentPadding: PaddingValues,
    tipSize: DpSize
) {
    Box(modifier = modifier) {
        // Each new value from progress() becomes the animation target, so the bar slides to the
        // new level rather than jumping.
        val progressState by animateFloatAsState(progress(), label = "BatteryProgress")

        // 先端部は指定サイズの倍の幅で描き、本体とは指定幅だけ重なる
        Box(
            modifier = Modifier
                .size(tipSize.width * 2, tipSize.height)
                .background(border.brush, RoundedCornerShape(cornerRadius / 2))
                .align(Alignment.CenterEnd)
        )

        // The body is drawn after the tip and ends tipSize.width before the right edge, so it
        // covers the left half of the double-width tip and only tipSize.width sticks out. Modifier
        // order matters here: the frame takes the outer bounds, the background is inset by half
        // the stroke, and contentPadding plus a full stroke inset the area that drawBehind fills.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(end = tipSize.width)
                .border(border.width, border.brush, RoundedCornerShape(cornerRadius))
                .padding(border.width / 2)
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
                .padding(contentPadding)
                .padding(border.width)
                .drawBehind {
                    // The exact 0f check holds only when the animation rests at zero; while it
                    // approaches zero, small positive values take the other branch.
                    if (progressState == 0f) {
                        // 残量ゼロのときは細い赤い線だけを描く
                        drawRoundRect(
                            color = Color.Red,
                            size = size.copy(width = 2.dp.toPx()),
                            cornerRadius = CornerRadius(
                                x = 1.dp.toPx(),
                                y = 1.dp.toPx()
                            )
                        )
                    } else {
                        // Example: with a 100px fill area, 0.4 gives 40px and 1.5 is capped at
                        // 100px. A value of 0.001, or any negative value, is raised to 2dp in
                        // pixels.
                        drawRoundRect(
                            brush = brush,
                            size = size.copy(
                                width = (size.width * progressState.coerceAtMost(1f)).coerceAtLeast(2.dp.toPx())
                            ),
                            cornerRadius = CornerRadius(
                                x = (cornerRadius / 2).toPx(),
                                y = (cornerRadius / 2).toPx()
                            )
                        )
                    }
                }
        )
    }
}
