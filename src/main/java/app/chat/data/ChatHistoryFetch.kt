package app.chat.data

import com.prinovio.loki.domain.chat.model.Chat

/**
 * Fetches the room's chat history from the server and stores it on the device, where the room's
 * screen reads it.
 */
class ChatHistoryFetch(
    private val repository: ChatRepositoryImpl,
    private val chatRoomId: String,
) {
    suspend operator fun invoke(): List<Chat> = repository.fetchMessages(chatRoomId)
}
