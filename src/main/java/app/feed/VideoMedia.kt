package app.feed

// Sealed interface để handle cả image và video
sealed interface MediaItem

/**
 * One video in a post's media list, shown by VideoMediaView.
 */
data class Video(
    val videoUrl: String,
    val thumbnailUrl: String?,
    val ratio: Float
) : MediaItem
