package app.avatar.state

/**
 * The unread flag and the dialog state travel together; dialogState is never null.
 */
data class EpisodeReceivedState(
    val hasUnreadEpisodes: Boolean,
    val dialogState: DialogState,
)
