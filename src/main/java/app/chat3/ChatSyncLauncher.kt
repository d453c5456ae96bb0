/*
 * Combines the room's locally stored chats with the room state flow and collects the pairs with
 * MultiModeFlowCollector mode 2. The chats first pass through SwitchFlow index 9, using
 * ImageUrlCollector as its mode, and then through SwitchFlow index 0 with the view model.
 */
package app.chat3

import app.feed.flow.MultiModeFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ChatSyncLauncher(private val viewModel: ChatRoomViewModel) {
    suspend fun launch(scope: CoroutineScope) {
        // This call suspends until the combined flow completes or its scope is cancelled.
        combine(
            SwitchFlow(
                SwitchFlow(
                    viewModel.chatUseCase.chatRepository.chatLocalSource.observeChats(viewModel.chatRoomId),
                    ImageUrlCollector(viewModel)::invoke,
                    9,
                ),
                viewModel,
                0,
            ),
            viewModel.roomStateFlow,
            ::listOf3
        ).collect(MultiModeFlowCollector(2, viewModel, scope))

    }
}
