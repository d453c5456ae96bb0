package app.analytics.event

/**
 * Screen from which the received episode list was opened.
 */
enum class ChatRoomSource(val value: String) {
    ChatRoom("chatroom"),
}
