package app.avatar.state

/**
 * How a chat room shows its character: the default Live2D stage or a portrait.
 */
enum class ViewMode {
    Default,
    Portrait,
    ;

    /** The portrait is the close-up: the character drawn larger than on the default stage. */
    fun isExpanded(): Boolean = this == Portrait
}
