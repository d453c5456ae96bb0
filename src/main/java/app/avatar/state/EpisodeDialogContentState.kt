/*
 * Holds the content of an episode dialog: its title and text, plus the episode's id, title,
 * description, preview URL and number.
 */
package app.avatar.state

/**
 * As a DialogState it can fill EpisodeReceivedState.dialogState. seen defaults to false, and the
 * secondary constructor passes false explicitly, so both ways of building it give an unseen dialog
 * until copy(seen = true) is used.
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
{
    /** An episode's dialog not seen yet, for Java callers (EpisodeReceivedCollector). */
    constructor(
        chatEventRoomId: String,
        dialogTitle: String,
        dialogContents: String,
        episodeId: String,
        episodeTitle: String,
        episodeDescription: String,
        episodePreviewUrl: String,
        episodeNumber: String,
    ) : this(chatEventRoomId, dialogTitle, dialogContents, episodeId, episodeTitle, episodeDescription, episodePreviewUrl, episodeNumber, false)
}
