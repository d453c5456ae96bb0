/*
 * Subscribes to chat-room notifications for the character, and only after that succeeds fetches
 * the character into selectedChatFlow. A failed subscription emits a server-error event and skips
 * the fetch.
 */
package app.chat3

import app.alert.toUiEffect
import com.prinovio.loki.domain.core.ServiceResult

suspend fun ChatRoomViewModel.characterLoadSuspend(characterId: String) {
    when (val sub = notificationHelper.subscribeChatRoom(characterId)) {
        is ServiceResult.Success -> {
            when (val charResult = charactersUseCase.getCharacter(characterId)) {
                is ServiceResult.Success -> {
                    selectedChatFlow.value = charResult.data
                }
                is ServiceResult.Failure -> {
                }
                else -> {}
            }
        }
        is ServiceResult.Failure -> {
            emitEvent(app.events.ServerErrorAction(sub.toUiEffect()))
        }
        else -> {}
    }
}
