package app.entity

import app.chat.ChatItem

/**
 * copy() keeps the same ArrayList instance, so edits to chats show in every copy.
 */
data class ChatRoomWithChat(
    val chatRoom: ChatRoomEntity,
    val chats: ArrayList<ChatItem>
)
