package app.avatar.state

/**
 * A room with a character whose style has no illustration or ECG model and a mode other than 0
 * (CharacterDisplayModeContinuation): the full screen shows no character.
 */
object FullScreenNone : ChatRoomDisplayState {
    override val displayName: String get() = "FullScreenNone"
    override val isLive2d get() = false
    override val isFloating get() = false
    override val isFullScreen get() = true
    override val isVisible get() = false
}
