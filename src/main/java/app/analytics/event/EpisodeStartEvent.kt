/*
 * Builds the episode_start analytics event at version 2 with the same parameters as episode
 * completion: ids parsed to Int or 0, the episode number as an Int, and play_again as "y" or "n".
 * The chat room id goes into systemParameters.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class EpisodeStartEvent(
    val characterId: String,
    val characterName: String,
    val episodeId: String,
    val episodeNumber: Int,
    val episodeTitle: String,
    val playAgain: Boolean,
    val chatRoomId: String?,
) : AnalyticsEvent(
    "episode_start",
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("ep_id", episodeId.toIntOrNull() ?: 0),
        EventParameter("ep_number", episodeNumber),
        EventParameter("ep_title", episodeTitle),
        EventParameter("play_again", if (playAgain) "y" else "n"),
    ),
    version = 2
) {
    /**
     * Adds chatroom_id on every construction, with the string as given, unparsed and with no null
     * check, so a null chatRoomId is added as well.
     */
    init {
        systemParameters.add(EventParameter("chatroom_id", chatRoomId))
    }

    override fun toString(): String =
        "EpisodeStart(characterId=$characterId, characterName=$characterName, episodeId=$episodeId, " +
            "episodeNumber=$episodeNumber, episodeTitle=$episodeTitle, playAgain=$playAgain, chatRoomId=$chatRoomId)"
}
