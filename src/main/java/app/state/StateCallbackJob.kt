/*
 * When a press arrives in the initial pass, it passes the current sticker to the optional callback
 * and consumes every change.
 */
package app.state

import app.state.Sticker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange

class StateCallbackJob(
    private val callback: ((Sticker) -> Unit)?,
    private val flowState: MutableState<Sticker>,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        // The Initial pass sees the event before child composables do, and consuming it marks the
        // press as handled for the later passes.
        val down = awaitPointerEvent(PointerEventPass.Initial)
        if (down.type == PointerEventType.Press) {
            callback?.invoke(flowState.value)
            down.changes.forEach(PointerInputChange::consume)
        }
    }
}
