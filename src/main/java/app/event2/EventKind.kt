package app.event2

/**
 * A change of a post that the server accepted, sent to the caches that hold the post.
 */
enum class EventKind {
    DISLIKED,
    UN_BOOKMARKED,
}
