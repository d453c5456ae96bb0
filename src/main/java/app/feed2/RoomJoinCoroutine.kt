/*
 * Joins a chat room once: an atomic flag is claimed, the room info is fetched, and on success the
 * room id becomes the notification controller's active room and is passed to onSuccess.
 */
package app.feed2

import app.events.LikeEvent
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun FeedViewModel.joinRoom(
    roomId: String,
    onSuccess: (String) -> Unit,
) {
    val initialized = initialized
    // compareAndSet lets one caller through while the flag is true; the failure branch sets it
    // back so a later call can try again.
    if (!initialized.compareAndSet(true, false)) return

    val result = chatRoomUseCase.getChatRoomInfo(roomId)
    if (result.isSuccess()) {
        setState(LikeEvent)
        val joinedRoomId = ((result as ServiceResult.Success<*>).data as ChatRoom).id
        notificationController.activeChatRoomId = joinedRoomId
        onSuccess(joinedRoomId)
    } else {
        setFailure(result as ServiceResult.Failure)
        initialized.set(true)
    }
}
