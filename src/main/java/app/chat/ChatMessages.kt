package app.chat

/**
 * The messages of a chat room as the list shows them. isPolling is true while the room waits for
 * the character's reply.
 */
data class ChatMessages(
    val items: List<ChatMessage>,
    val isPolling: Boolean,
)
