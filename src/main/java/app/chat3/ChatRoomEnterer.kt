/*
 * Enters a room by loading its chat by remote id, consuming the room's emotion, exposing the chat
 * as currentChat, then regenerating; a failed regenerate clears currentChat and saves the fetched
 * chat.
 */
package app.chat3

import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess

internal class ChatRoomEnterer(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
) {
    suspend fun enter() {
        val chatRoomId = viewModel.chatRoomId
        val use = viewModel.chatUseCase

        val r1: ServiceResult<Chat> = use.getChatByRemoteId(chatRoomId, roomId)

        use.consumeEmotionByRemoteId(roomId)

        viewModel.currentChat = r1.dataOrNull()

        val r2 = use.regenerate(chatRoomId, roomId)

        // Only an explicit Failure takes this path; if the first fetch also failed, nothing is
        // saved.
        if (r2 is ServiceResult.Failure) {
            viewModel.currentChat = null
            if (r1.isSuccess()) {
                use.repository.saveMessages(listOf((r1 as ServiceResult.Success).data))
            }
        }
    }
}
