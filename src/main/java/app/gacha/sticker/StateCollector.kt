/*
 * Sends each tap in a pointer input scope to ActionDispatcher.onTap.
 */
package app.gacha.sticker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.character.viewmodel.ActionDispatcher

internal class StateCollector(
    private val action: ActionDispatcher,
) {
    /**
     * detectTapGestures suspends and keeps handling taps until the calling coroutine is cancelled.
     */
    suspend operator fun invoke(state: PointerInputScope) {
        state.detectTapGestures(
            onTap = { action.onTap() },
        )
    }
}
