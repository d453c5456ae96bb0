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

    /**
     * The room's chat modes as SetChatModeCoroutine sends them (Scenario as chat mode 1, Active and
     * Inactive as 0); they tell nothing of how the character is drawn.
     */
    sealed class ChatMode(override val displayName: String) : ChatRoomDisplayState {
        override val isLive2d get() = false
        override val isFloating get() = false
        override val isFullScreen get() = false
        override val isVisible get() = false
    }

    data object Scenario : ChatMode("Scenario")

    data object Active : ChatMode("Active")

    data object Inactive : ChatMode("Inactive")
}
