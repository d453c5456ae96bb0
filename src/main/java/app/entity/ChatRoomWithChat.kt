/*
 * Pairs one chat room entity with its mutable list of chat entities.
 */
package app.entity


data class ChatRoomWithChat(
    val chatRoom: ChatRoomEntity,
    val chats: ArrayList<ChatEntity>
)
