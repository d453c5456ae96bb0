package app.chat3

import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each chat the socket reports as received (the socket's handler has stored it already); one
 * for this room, which the user has open, marks the room seen at the server. Chats of other rooms
 * are ignored.
 */
class ChatReceivedCollector(
    private val viewModel: ChatRoomViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val received = value as ChatEvent.ChatReceived
        if (received.chatRoomId == viewModel.chatRoomId) {
            viewModel.chatRoomUseCase.setChatRoomSeen(viewModel.chatRoomId)
        }
    }
}
