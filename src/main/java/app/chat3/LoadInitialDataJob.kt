package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the room's chat history; the stored chats then reach mainStateFlow through
 * ObserveChatsJob.
 */
class LoadInitialDataJob(
    private val viewModel: BaseChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as ChatRoomViewModel).loadChatList()
    }
}
