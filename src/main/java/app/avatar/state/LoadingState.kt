package app.avatar.state

/**
 * Whether a chat room is loading its first data; not loading by default.
 */
data class LoadingState(
    val loading: Boolean = false,
)
