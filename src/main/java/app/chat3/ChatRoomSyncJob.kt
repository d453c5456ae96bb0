package app.chat3

import app.flow.FilteredCollector
import kotlinx.coroutines.CoroutineScope

class ChatRoomSyncJob(
    private val chatRoomViewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends for as long as the scope is active. Only events that pass filter 8 reach
     * ChatReceivedCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val events = chatRoomViewModel.chatUseCase.chatRepository.observeEvents()
        events.collect(FilteredCollector(ChatReceivedCollector(chatRoomViewModel), 8))
    }
}
