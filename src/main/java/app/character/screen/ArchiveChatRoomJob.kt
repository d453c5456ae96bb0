/*
 * Unfollows a character from the chat room list and reports it to analytics. The participants
 * state is changed with unmuteChatRoom before the server call and changed back with muteChatRoom
 * if the call fails. This way the list reacts at once and is restored on failure.
 */
package app.character.screen

import app.alert.toUiEffect
import app.analytics.event.AiProfileSource
import app.analytics.event.UnfollowAi
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import app.events.ServerErrorAction
import kotlinx.coroutines.launch
import app.analytics2.TrackingManager

fun HomeViewModel.archiveChatRoom(characterId: String, characterName: String) {
    viewModelScope.launch {
        unmuteChatRoom(characterId)

        val result = characterProfileUseCase.unfollowCharacter(characterId)

        if (result.isSuccess) {
            val result2 = (result as ServiceResult.Success).data as Completion
            TrackingManager.dispatchEvent(
                UnfollowAi(
                    characterId,
                    characterName,
                    AiProfileSource.CHAT_ROOM_LIST
                ),
                null
            )
        }

        // A failure shows a server error action first, and the local change is reversed
        // afterwards.
        if (result is ServiceResult.Failure) {
            setAction(ServerErrorAction(result.toUiEffect()))
            muteChatRoom(characterId)
        }
    }
}
