package app.alarm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A locked control (app.button.UnlockAction holds its arguments): a [width] x [height] dp track
 * in [background] with [label] in [textStyle], and a round knob of [knobSize] dp in [knobColor].
 * A tap calls [onClick]; the knob dragged to the track's end calls [onUnlock], let go before it
 * calls [onDismiss] and slides back.
 */
@Composable
fun LockedContent(
    onUnlock: () -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    label: String,
    width: Float,
    height: Float,
    knobSize: Int,
    knobColor: Color,
    background: Brush,
    textStyle: TextStyle,
) {
    val travel = with(LocalDensity.current) { (width - knobSize).coerceAtLeast(0f).dp.toPx() }
    var offset by remember { mutableFloatStateOf(0f) }
    Box(
        modifier.size(width.dp, height.dp).clip(CircleShape).background(background).clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(label, Modifier.align(Alignment.Center), style = textStyle)
        Box(
            Modifier
                .offset { IntOffset(offset.roundToInt(), 0) }
                .size(knobSize.dp)
                .background(knobColor, CircleShape)
                .draggable(
                    rememberDraggableState { delta -> offset = (offset + delta).coerceIn(0f, travel) },
                    Orientation.Horizontal,
                    onDragStopped = {
                        if (offset >= travel) onUnlock() else onDismiss()
                        offset = 0f
                    },
                ),
        )
    }
}
