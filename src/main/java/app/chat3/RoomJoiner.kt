/*
 * Loads the room by id and stores it in chatRoom, or null when the result holds no data.
 */
package app.chat3

import com.prinovio.loki.domain.core.dataOrNull

class RoomJoiner(private val viewModel: ChatRoomViewModel) {
    suspend fun run() {
        this.viewModel.chatRoom.value = viewModel.chatRoomRepository.getChatRoom(this.viewModel.chatRoomId).dataOrNull()
    }
}
