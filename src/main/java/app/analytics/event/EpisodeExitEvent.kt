/*
 * Builds the episode_exit analytics event at version 2 for the point where an episode was left.
 * Ids and the episode number arrive as strings and are parsed to Int, each falling back to 0; the
 * action index and the selection list are passed through unchanged, and playAgain becomes "y" or
 * "n".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * actionIndex keeps its string form under index, while actionId is parsed, and selections, typed
 * ArrayList<*>, is sent with whatever elements it holds.
 */
data class EpisodeExitEvent(
    val characterId: String,
    val characterName: String,
    val chatroomId: String,
    val episodeId: String,
    val episodeNumber: String,
    val episodeTitle: String,
    val actionId: String,
    val actionIndex: String,
    val selections: ArrayList<*>,
    val playAgain: Boolean,
) : AnalyticsEvent(
    "episode_exit",
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
        EventParameter("ep_id", episodeId.toIntOrNull() ?: 0),
        EventParameter("ep_number", episodeNumber.toIntOrNull() ?: 0),
        EventParameter("ep_title", episodeTitle),
        EventParameter("action_id", actionId.toIntOrNull() ?: 0),
        EventParameter("index", actionIndex),
        EventParameter("selection", selections),
        EventParameter("play_again", if (playAgain) "y" else "n")
    ),
    version = 2,
) {
    /**
     * Lists every constructor field with its raw value, including the whole selection list.
     */
    override fun toString(): String =
        "EpisodeExit(characterId=$characterId, characterName=$characterName, chatroomId=$chatroomId, " +
            "episodeId=$episodeId, episodeNumber=$episodeNumber, episodeTitle=$episodeTitle, actionId=$actionId, " +
            "actionIndex=$actionIndex, selections=$selections, playAgain=$playAgain)"
}
