package app.avatar.state

/**
 * What a chat room shows full screen.
 */
enum class FullScreenType {
    /** The character's illustration. */
    ILLUSTRATION,
}
