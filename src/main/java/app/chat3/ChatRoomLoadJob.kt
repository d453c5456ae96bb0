package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the room when the chat room opens, then its character and inventory setup.
 */
class ChatRoomLoadJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadChatRoom(viewModel)
    }
}
