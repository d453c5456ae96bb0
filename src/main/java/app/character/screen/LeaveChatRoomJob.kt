/*
 * Leaves a chat room on the server, then records analytics and a subscription check on success, or
 * shows a server error on failure. The character id and name are read from the current
 * participants before the call, so the event can still be sent after the room is gone.
 */
package app.character.screen

import app.alert.toUiEffect
import app.analytics.event.LeaveChatroom
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import event.EventType
import app.events.ServerErrorAction
import kotlinx.coroutines.launch
import state.NoParticipants
import state.Participants
import subscription.SubscriptionStatus
import app.analytics2.TrackingManager

fun HomeViewModel.leaveChatRoom(chatRoomId: String) {
    viewModelScope.launch {
        // Null when there are no participants or no entry has this room id; the leave still goes
        // ahead, but no analytics event is sent.
        val chatRool =
            when (val participants = homeState.value.participants) {
                is Participants -> participants.find { it.id == chatRoomId }
                    ?.let { Pair(it.characterId, it.characterName) }

                NoParticipants -> null
            }

        val result = chatRoomUseCase.leaveChatRoom(chatRoomId)
        if (result.isSuccess) {
            val completion = (result as ServiceResult.Success).data as Completion
            chatRool?.let { (characterId, characterName) ->
                val event =
                    LeaveChatroom(characterId = characterId, characterName = characterName)
                TrackingManager.dispatchEvent(event, null)
            }
            // Runs on every successful leave, even when no participant was found.
            SubscriptionStatus.checkEvent(EventType.CHATROOM_LEAVE)
        }

        if (result is ServiceResult.Failure) {
            // A room the server no longer knows is removed locally as well.
            if (result.error == ServiceError.NotFound) {
                chatRoomUseCase.removeRoomAndChatInLocal(chatRoomId)
            }

            setAction(ServerErrorAction(result.toUiEffect()))
        }
    }
}
