/*
 * Deletes the locally stored messages of one chat room through the repository's local source.
 */
package app.chat.data

class DeleteChatRoomMessages(
    private val repository: ChatRepositoryImpl,
    private val chatRoomId: String,
) {
    suspend operator fun invoke() {
        repository.localSource.deleteMessages(chatRoomId)
    }
}
