package app.chat.data

import com.prinovio.loki.domain.chat.model.Chat
import kotlinx.coroutines.flow.first

/**
 * Reads the messages of one room kept on the device, newest first.
 */
class ChatHistoryFetch(
    private val repository: ChatRepositoryImpl,
    private val chatRoomId: String,
) {
    /**
     * The room id must parse as an Int, as the stored rows are looked up by it.
     */
    suspend operator fun invoke(): List<Chat> =
        repository.localSource.getMessagesByRoomId(chatRoomId.toInt())
            .first()
            .mapNotNull { repository.toChat(it) }
}
