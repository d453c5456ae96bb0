/*
 * Asks the view model to create a chat room and, only on success, hands ShowChatRoom with the new
 * room's id to the callback; failure sends nothing.
 */
package app.ui.content

import app.profile2.CharacterProfileViewModel
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

class ChatRoomLoader(
  private val viewModel: CharacterProfileViewModel,
  private val onChatRoomReady: (Navigation) -> Unit
) {
  suspend fun load() {
    val result = viewModel.createChatRoom()

    // we check if result is success before using it
    if (result.isSuccess) {
      val chatRoom = (result as ServiceResult.Success<*>).data as ChatRoom
      onChatRoomReady(ShowChatRoom(chatRoom.id))
    }
  }
}
