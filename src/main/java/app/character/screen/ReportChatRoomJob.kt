/*
 * Follows a character from the chat room list and reports it to analytics. It mirrors
 * archiveChatRoom: muteChatRoom runs before the server call, and unmuteChatRoom restores the state
 * after a failure, right after the error action.
 */
package app.character.screen

import app.alert.toUiEffect
import app.analytics.event.FollowAi
import app.analytics.event.FollowSource
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import app.events.ServerErrorAction
import kotlinx.coroutines.launch
import app.analytics2.TrackingManager

fun HomeViewModel.reportChatRoom(characterId: String, characterName: String) {
    viewModelScope.launch {
        muteChatRoom(characterId)

        val result = characterProfileUseCase.followCharacter(characterId)

        if (result.isSuccess) {
            val result2 = (result as ServiceResult.Success).data as Completion
            // The event is sent only after the server call succeeds.
            TrackingManager.dispatchEvent(FollowAi(characterId, characterName, FollowSource.CHAT_ROOM_LIST), null)
        }

        if (result is ServiceResult.Failure) {
            setAction(ServerErrorAction(result.toUiEffect()))
            unmuteChatRoom(characterId)
        }
    }
}
