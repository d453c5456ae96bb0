package app.avatar.state

/**
 * Whether the voice of a character's chat message can be played.
 */
enum class AvatarState {
    NOT_PLAYABLE,
    PLAYABLE,
}
