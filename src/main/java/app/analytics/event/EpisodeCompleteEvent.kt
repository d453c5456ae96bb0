/*
 * Builds the episode_complete analytics event at version 2: the character and episode ids are
 * parsed to Int (0 when not numeric), the episode number stays an Int, and play_again is sent as
 * "y" or "n". The optional chat room id goes into systemParameters rather than parameters.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class EpisodeCompleteEvent(
    val characterId: String,
    val characterName: String,
    val episodeId: String,
    val episodeNumber: Int,
    val episodeTitle: String,
    val playAgain: Boolean,
    val chatRoomId: String?,
) : AnalyticsEvent(
    "episode_complete",
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("ep_id", episodeId.toIntOrNull() ?: 0),
        EventParameter("ep_number", episodeNumber),
        EventParameter("ep_title", episodeTitle),
        EventParameter("play_again", if (playAgain) "y" else "n"),
    ),
    version = 2,
) {
    /**
     * Runs after the superclass constructor, so systemParameters already exists; a null chatRoomId
     * adds nothing, and a present one is kept as a string.
     */
    init {
        chatRoomId?.let { systemParameters.add(EventParameter("chatroom_id", chatRoomId)) }
    }

    override fun toString(): String =
        "EpisodeComplete(characterId=$characterId, characterName=$characterName, episodeId=$episodeId, " +
            "episodeNumber=$episodeNumber, episodeTitle=$episodeTitle, playAgain=$playAgain, chatRoomId=$chatRoomId)"
}
