package app.avatar.state

/**
 * episodeNumber is text, not a number; seen defaults to false.
 */
data class EpisodeDialogContentState(
    val chatEventRoomId: String,
    val dialogTitle: String,
    val dialogContents: String,
    val episodeId: String,
    val episodeTitle: String,
    val episodeDescription: String,
    val episodePreviewUrl: String,
    val episodeNumber: String,
    val seen: Boolean = false,
) : DialogState
