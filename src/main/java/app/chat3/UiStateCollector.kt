/*
 * Handles each uiStateFlow value with BatteryUpdateContinuation and cancels unfinished handling
 * when a newer value arrives.
 */
package app.chat3

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatRoomViewModel.collectUiState() {
    uiStateFlow.collectLatest(
        BatteryUpdateContinuation(this)
    )
}
