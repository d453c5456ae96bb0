package app.avatar.state

/**
 * How a chat room lays out its character: floating, full screen, hidden, with or without Live2D.
 */
interface ChatRoomDisplayState {
    val displayName: String
    val isLive2d: Boolean
    val isFloating: Boolean
    val isFullScreen: Boolean
    val isVisible: Boolean

    /** The character is drawn, and drawn by Live2D (ModelTransformSync applies its transformation then). */
    fun isLive2dVisible(): Boolean = isLive2d && isVisible
}
