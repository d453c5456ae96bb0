/*
 * Runs a fresh StateCallbackJob for each gesture inside awaitEachGesture, and each run reads the
 * sticker state's current value.
 */
package app.state

import app.state.Sticker
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class StateCollectJob(
    private val callback: ((Sticker) -> Unit)?,
    private val flowState: MutableState<Sticker>,
) {
    suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            with(StateCallbackJob(callback, flowState)) { invoke() }
        }
    }
}
