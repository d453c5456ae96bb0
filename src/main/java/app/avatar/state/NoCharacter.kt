package app.avatar.state

/** A room without a character (CharacterDisplayModeContinuation): no character is drawn. */
object NoCharacter : ChatRoomDisplayState {
    override val displayName: String get() = "NoCharacter"
    override val isLive2d get() = false
    override val isFloating get() = false
    override val isFullScreen get() = false
    override val isVisible get() = false
}
