package app.analytics

/**
 * The kind of a confirmed action on a post.
 */
enum class ContentActionType {
    BOOKMARKED,
}
