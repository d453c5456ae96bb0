package eventtype

/**
 * A change of the user's chat rooms made on another screen.
 */
enum class ChatRoomEventType {
    /** A chat room with a character was created. */
    CHATROOM_CREATE,
}
