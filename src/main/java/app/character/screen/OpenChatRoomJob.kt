/*
 * Fetches a chat room's info and, on success, marks it as the active room for notifications before
 * handing its id to the caller; failures go to setFailure.
 */
package app.character.screen

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import app.events.LikeEvent
import kotlinx.coroutines.launch

fun HomeViewModel.openChatRoom(chatRoomId: String, onOpened: (String) -> Unit) {
    viewModelScope.launch {
        val result = chatRoomUseCase.getChatRoomInfo(chatRoomId)
        if (result.isSuccess) {
            setAction(LikeEvent)
            val result2 = (result as ServiceResult.Success).data as ChatRoom
            val id = result2.id
            // The id comes from the server response, not the argument, and is set before onOpened
            // runs.
            notificationController.activeChatRoomId = id

            onOpened(id)
        } else {
            setFailure(result as ServiceResult.Failure)
        }
    }
}
