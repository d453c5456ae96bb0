/*
 * Leaving a room deletes its chat from the repository by roomId.
 */
package app.chat3

internal class ChatRoomLeaver(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
) {
    suspend fun leave() {
        viewModel.chatUseCase.repository.deleteChat(roomId)
    }
}
