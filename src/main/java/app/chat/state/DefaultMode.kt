package app.chat.state

import app.avatar.state.ChatRoomDisplayState

/** The character in its floating tile over the chat (the stage's default mode): Live2D, shown, not full screen. */
object DefaultMode : ChatRoomDisplayState {
    override val displayName: String get() = "Default"
    override val isLive2d: Boolean get() = true
    override val isFloating: Boolean get() = true
    override val isFullScreen: Boolean get() = false
    override val isVisible: Boolean get() = true
}
