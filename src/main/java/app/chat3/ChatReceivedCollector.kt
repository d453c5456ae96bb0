package app.chat3

import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each chat the socket reports as received; one for this room is fetched by its remote id
 * and stored (ChatRoomEnterer), chats of other rooms are ignored.
 */
class ChatReceivedCollector(
    private val viewModel: ChatRoomViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val received = value as ChatEvent.ChatReceived
        if (received.chatRoomId == viewModel.chatRoomId) {
            ChatRoomEnterer(viewModel, received.messageId).enter()
        }
    }
}
