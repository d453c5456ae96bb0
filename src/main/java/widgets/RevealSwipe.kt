package widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.callbacks.RevealState
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * [content] over [background]: a drag to the left (while [enabled]) slides the content up to the
 * state's reveal width, uncovering the background on the right; it settles open past half the
 * width and closed before it. [onRevealed] hears each settle.
 */
@Composable
fun RevealSwipe(
    state: RevealState,
    content: @Composable () -> Unit,
    background: @Composable () -> Unit,
    onRevealed: ((Boolean) -> Unit)?,
    enabled: Boolean,
) {
    val scope = rememberCoroutineScope()
    Box {
        if (state.offset.value > 0f) {
            Box(modifier = Modifier.matchParentSize()) { background() }
        }
        Box(
            modifier = Modifier
                .offset { IntOffset(-state.offset.value.roundToInt(), 0) }
                .draggable(
                    state = rememberDraggableState { delta -> scope.launch { state.dragBy(-delta) } },
                    orientation = Orientation.Horizontal,
                    enabled = enabled && state.revealWidth > 0f,
                    onDragStopped = { onRevealed?.invoke(state.settle()) },
                ),
        ) { content() }
    }
}

/** Keeps the content above the soft keyboard. */
fun Modifier.keyboardPadding(): Modifier = imePadding()
