package app.ui.content

/**
 * Navigate to the chat room with a specific chat room ID.
 *
 * @param chatRoomId The unique identifier of the chat room to navigate to
 */
data class ShowChatRoom(val chatRoomId: String) : Navigation
