package app.avatar.state

/**
 * Whether the voice of a character's chat message can be played.
 */
enum class AvatarState {
    NOT_PLAYABLE,
    PLAYABLE,
    /** The voice clip is being fetched. */
    LOADING,
    /** The voice clip is playing. */
    PLAYING,
}
