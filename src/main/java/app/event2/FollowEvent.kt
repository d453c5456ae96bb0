package app.event2

/**
 * A follow of a character that the server accepted.
 */
enum class FollowEvent {
    FOLLOWED,
}
