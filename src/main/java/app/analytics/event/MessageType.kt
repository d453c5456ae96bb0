package app.analytics.event

/**
 * Kind of chat message a user sent.
 */
enum class MessageType {
    Text,
}
