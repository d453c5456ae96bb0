package app.avatar.state

/**
 * Which character media a chat room shows: the ECG (Live2D) or SCG (still image) character, or a
 * playable one.
 */
enum class MediaState {
    ECG,
    SCG,
    PLAYABLE,
}
