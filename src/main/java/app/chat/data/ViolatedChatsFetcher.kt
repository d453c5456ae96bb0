/*
 * Fetches a room's violated chats from the server, starting from the last-seen violated chat id
 * stored in preferences, and maps them to domain Chats.
 */
package app.chat.data

import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.requireBody
import com.prinovio.loki.domain.chat.model.Chat
import app.flow2.u
import kotlinx.coroutines.flow.map

class ViolatedChatsFetcher(
    private val repository: ChatRepositoryImpl,
    private val chatRoomId: String,
) {
    suspend operator fun invoke(): List<Chat> {
        // With no stored id, no request is made and an empty list is returned.
        val lastSeenChatId = repository.preferencesStore.data
            .map { it[stringPreferencesKey("lastSeenViolatedChatId:$chatRoomId")] }
            .u()
            ?: return emptyList()

        return repository.services.chatApi
            .getViolatedChats(chatRoomId, lastSeenChatId)
            .requireBody()
            .chats
            .map { it.toDomain() }
    }
}
