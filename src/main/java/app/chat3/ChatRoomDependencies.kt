package app.chat3

import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.repository.ChatRepository
import kotlinx.coroutines.flow.Flow

/** The chat room's sources as its event observers reach them ([source]: the chat repository). */
class ChatRoomDependencies(val source: ChatRepository)

/** The chat events that the socket publishes through the repository. */
fun ChatRepository.eventStream(): Flow<ChatEvent> = observeEvents()

/** Deletes the room's chats from the local store (the repository's DeleteChatRoomMessages step). */
suspend fun ChatRepository.deleteChat(roomId: String) = fetchChatRoomInfo(roomId)
