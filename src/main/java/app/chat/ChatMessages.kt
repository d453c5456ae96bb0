package app.chat

import app.events.Action

/**
 * The messages of a chat room as the list shows them. isPolling is true while the room waits for
 * the character's reply.
 */
data class ChatMessages(
    val items: List<ChatMessage>,
    val isPolling: Boolean,
) {
    /** The action a room reports when the user's chat broke the rules and the room was left. */
    data object Violated : Action
}
