/*
 * Reacts to a user-chat-violation event: it deletes this room and its chats locally, leaves the
 * room for the event's character, then shows the Violated dialog.
 */
package app.chat3

import app.chat.ChatMessages
import app.events.ActionDone
import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

class UserChatViolatedCollector(
    private val chatRoomViewModel: ChatRoomViewModel,
) : FlowCollector<ChatEvent.UserChatViolated> {
    /**
     * The steps run in this order. Local removal uses the view model's chatRoomId, while leaving
     * uses the characterId from the event.
     */
    override suspend fun emit(value: ChatEvent.UserChatViolated) {
        val characterId = value.characterId
        chatRoomViewModel.chatRoomUseCase.removeRoomAndChatInLocal(
            chatRoomViewModel.chatRoomId,
        )
        chatRoomViewModel.chatRoomUseCase.leaveChatRoom(characterId)
        chatRoomViewModel.setDialog(ActionDone(ChatMessages.Violated))
    }

    /** [emit] under the name that its compiled continuation re-enters. */
    suspend fun handleUserChatViolated(value: ChatEvent.UserChatViolated) = emit(value)
}
