/*
 * While the screen state reports polling, waits 200 ms and then replaces the episode list value
 * with a copy of itself.
 */
package app.ui2

import app.chat3.ChatRoomViewModel
import app.avatar.state.ChatRoomScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun chatPollCoroutine(uiState: ChatRoomScreenState, viewModel: ChatRoomViewModel) {
    if (uiState.chatMessages.isPolling) {
        delay(200)
        viewModel.episodeListFlow.update { it.copy() }
    }
}
