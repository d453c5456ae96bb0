package app.avatar.state

/**
 * How a chat room shows its character: the default Live2D stage or a portrait.
 */
enum class ViewMode {
    Default,
    Portrait,
}
