package app.event2

/**
 * A change of a follow that the server accepted, sent to the caches that hold the author.
 */
enum class FollowEventKind {
    UNFOLLOWED,
}
