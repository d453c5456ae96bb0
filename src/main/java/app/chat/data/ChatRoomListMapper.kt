/*
 * Wraps a flow collector so each emitted list of stored chat rooms reaches it converted into
 * domain rooms.
 */
package app.chat.data

import app.entity.ChatRoomEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomListMapper(
    private val collector: FlowCollector<Any?>,
    private val repository: ChatRoomRepositoryImpl,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a list throws ClassCastException before anything is emitted.
        collector.emit((value as List<ChatRoomEntity>).map { repository.toChatRoom(it) })
    }
}
