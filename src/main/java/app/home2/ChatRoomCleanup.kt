package app.home2

import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import kotlinx.coroutines.flow.first

/**
 * Closes every chat room kept on the device, as the account is withdrawn. With localOnly each
 * room's local room and chat data is removed and the server is not called; otherwise each room
 * is left on the server first, which also removes it locally.
 */
internal suspend fun ChatRoomUseCase.closeAll(localOnly: Boolean) {
    // A null character id lists all of the user's rooms.
    val rooms = filterChatRooms(null).first()
    for (room in rooms) {
        if (localOnly) {
            removeRoomAndChatInLocal(room.characterId)
        } else {
            leaveChatRoom(room.characterId)
        }
    }
}
