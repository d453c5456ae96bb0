package app.feed

/**
 * What a post's video player reports after each batch of its events: whether it has been set up,
 * whether it plays, and the video's duration in milliseconds.
 */
data class PlayerState(
    val hasInitialized: Boolean,
    val isPlaying: Boolean,
    val duration: Long,
)
