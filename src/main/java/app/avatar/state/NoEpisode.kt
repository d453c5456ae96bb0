package app.avatar.state

/**
 * No episode dialog to show.
 */
data object NoEpisode : DialogState
