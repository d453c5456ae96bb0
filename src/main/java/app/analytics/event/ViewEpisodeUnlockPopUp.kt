/*
 * Builds the view_episode_unlock_popup event from character, episode and chatroom details. Each id
 * is turned into an Int that is 0 when parsing fails, while the episode number and title pass
 * through unchanged. Equality, hashing and text form are written by hand over the six constructor
 * properties.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

class ViewEpisodeUnlockPopUp(
    val episodeNumber: Int,
    val characterId: String,
    val characterName: String,
    val episodeId: String,
    val episodeTitle: String,
    val chatRoomId: String,
) : AnalyticsEvent(
    name = "view_episode_unlock_popup",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("ep_id", episodeId.toIntOrNull() ?: 0),
        EventParameter("ep_number", episodeNumber),
        EventParameter("episode_title", episodeTitle),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
        ),
) {

    /**
     * Checks every constructor property on the raw strings. So an episodeId of "abc" and one of
     * "xyz" are unequal, though both send ep_id 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewEpisodeUnlockPopUp) return false
        if (characterId != other.characterId) return false
        if (characterName != other.characterName) return false
        if (episodeId != other.episodeId) return false
        if (episodeNumber != other.episodeNumber) return false
        if (episodeTitle != other.episodeTitle) return false
        if (chatRoomId != other.chatRoomId) return false
        return true
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 at each step, so equal
     * events always hash the same.
     */
    override fun hashCode(): Int {
        var result = characterId.hashCode()
        result = 31 * result + characterName.hashCode()
        result = 31 * result + episodeId.hashCode()
        result = 31 * result + episodeNumber.hashCode()
        result = 31 * result + episodeTitle.hashCode()
        result = 31 * result + chatRoomId.hashCode()
        return result
    }

    override fun toString(): String =
        "ViewEpisodeUnlockPopUp(characterId=$characterId, characterName=$characterName, episodeId=$episodeId, " +
            "episodeNumber=$episodeNumber, episodeTitle=$episodeTitle, chatRoomId=$chatRoomId)"
}
