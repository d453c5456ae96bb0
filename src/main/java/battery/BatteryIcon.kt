/*
 * Draws a white icon centred over an OverlayColor rectangle, choosing between a spinner and a
 * fixed drawable from the boolean lambda. Both branches use the same top padding, centring and
 * size, so switching between them leaves the layout unchanged.
 */
package battery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.colors.OverlayColor
import com.prinovio.loki.R

// 読み込み中はインジケーター、それ以外はアイコンを中央に表示する
@Composable
fun BatteryStateIcon(
    state: () -> Boolean,
    scale: Dp
) {
    // The Box has no size of its own, so it wraps its child: BatteryIconSize plus `scale` of extra
    // height above it.
    Box(
        modifier = Modifier.background(OverlayColor, RectangleShape)
    ) {
        // true selects the spinner and false selects the drawable.
        if (state()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = scale)
                    .align(Alignment.Center)
                    .size(BatteryIconSize),
                color = Color.White,
                strokeWidth = 3.dp
            )
        } else {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(R.drawable.circle_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = scale)
                    .align(Alignment.Center)
                    .size(BatteryIconSize),
                tint = Color.White
            )
        }
    }
}
