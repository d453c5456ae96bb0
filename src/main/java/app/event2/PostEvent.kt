package app.event2

/**
 * An action on a post that the server accepted.
 */
enum class PostEvent {
    LIKED,
    REPORTED,
}
