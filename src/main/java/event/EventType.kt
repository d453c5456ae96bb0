package event

/**
 * A user action that changes what the home screen shows.
 */
enum class EventType {
    /** The user left a chat room. */
    CHATROOM_LEAVE,
}
