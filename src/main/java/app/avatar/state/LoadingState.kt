package app.avatar.state

/**
 * Whether a chat room is loading its first data; not loading by default. As a state of the Live2D
 * stage, the model is still on its way (the stage shows its loading indicator).
 */
data class LoadingState(
    val loading: Boolean = false,
) : Live2dState
