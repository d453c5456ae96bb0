/*
 * For each chat list, keeps the medium URL of every image chat, skipping image chats that have
 * none. It publishes that list as the view model's image URLs and then syncs the chat room.
 */
package app.chat3

import com.prinovio.loki.domain.chat.model.Chat
import kotlinx.coroutines.flow.update

class ImageUrlCollector(
    private val viewmodel: ChatRoomViewModel,
) {
    suspend operator fun invoke(chats: List<Chat>) {
        val images = chats.filter {
            it.messageType == Chat.MessageType.IMAGE_CHAT
        }.mapNotNull {
            it.imageChat?.asset?.mediumUrl
        }
        viewmodel.imageUrls.update { images.toList() }
        // The sync runs after every chat list, even when that list has no images.
        viewmodel.chatRoomRepository.syncChatRoom(viewmodel.chatRoomId)
    }
}
