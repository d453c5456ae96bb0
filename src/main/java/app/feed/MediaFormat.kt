package app.feed

/**
 * The kind of a promotion's media.
 */
enum class MediaFormat {
    IMAGE,
    VIDEO,
    NOT_SUPPORTED,
}
