package app.navigation5

/**
 * Navigate to the Chat Room with [chatRoomId].
 */
internal data class ToChatRoom(val chatRoomId: String) : NavigationAction
