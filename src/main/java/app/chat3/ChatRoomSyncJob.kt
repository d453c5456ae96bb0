package app.chat3

import app.chat.flow.MappingCollector as FilteredCollector
import kotlinx.coroutines.CoroutineScope

class ChatRoomSyncJob(
    private val chatRoomViewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends for as long as the scope is active. Only received chats (filter 15) reach
     * ChatReceivedCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val events = chatRoomViewModel.chatUseCase.chatRepository.observeEvents()
        events.collect(FilteredCollector(ChatReceivedCollector(chatRoomViewModel), 15))
    }
}
