package app.avatar.state

/**
 * Whether the chat room's current mode is active (the server answered 0) or not.
 */
enum class ChatModeStatus {
    Active,
    Inactive,
}
