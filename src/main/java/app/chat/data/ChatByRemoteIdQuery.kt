/*
 * Loads one locally stored chat by room and remote id and maps it to a domain Chat.
 */
package app.chat.data

import com.prinovio.loki.domain.chat.model.Chat

class ChatByRemoteIdQuery(
    private val repository: ChatRepositoryImpl,
    private val roomId: String,
    private val remoteId: String?,
) {
    suspend operator fun invoke(): Chat? {
        // roomId must parse as an Int, or toInt throws NumberFormatException.
        val entity = repository.localSource.findByRemoteId(
            relatedChatRoomId = roomId.toInt(),
            remoteId = remoteId
        )
        val message = repository.toChat(entity)
        return message
    }
}
