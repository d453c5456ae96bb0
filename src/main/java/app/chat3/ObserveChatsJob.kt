package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps mainStateFlow equal to the room's stored chats; runs as long as the scope is active.
 */
class ObserveChatsJob(
    private val viewModel: BaseChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatUseCase.chatRepository.fetchChatRoom(viewModel.chatRoomId).collect { chats ->
            viewModel.mainStateFlow.value = chats
        }
    }
}
