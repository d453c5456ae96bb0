/*
 * Clears the current room's chat history and emits ClearStarted before the request. Success emits
 * a ClearChat done event and broadcasts CHATROOM_CLEARED on the subscription bus. Failure emits a
 * server-error event.
 */
package app.chat3

import app.alert.toUiEffect
import com.prinovio.loki.domain.chat.model.ChatEvent
import app.events.ActionDone
import app.events.ServerErrorAction
import com.prinovio.loki.domain.core.ServiceResult
import eventbus.SubscriptionStatus

suspend fun ChatRoomViewModel.clearChatSuspend(selected: Boolean) {
    emitEvent(app.events.ClearStarted)

    when (val resp = chatPersonaUseCase.clearChatHistory(chatRoomId, selected)) {
        is ServiceResult.Success -> {
            emitEvent(ActionDone(useraction.ClearChat))
            SubscriptionStatus.publisher.publish(ChatEvent.CHATROOM_CLEARED)
        }
        is ServiceResult.Failure -> {
            emitEvent(ServerErrorAction(resp.toUiEffect()))
        }
        else -> Unit
    }
}
