package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the user's message to the room; the character's reply arrives later through the socket.
 */
class SendMessageJob(
    private val viewModel: ChatRoomViewModel,
    private val message: String,
    private val onSent: MessageSentCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSent(viewModel.chatUseCase.sendChat(viewModel.chatRoomId, message))
    }
}
