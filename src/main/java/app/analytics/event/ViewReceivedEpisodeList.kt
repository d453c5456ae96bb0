/*
 * Logs a view of the received episode list. It is a plain class whose hand-written equals,
 * hashCode and toString use characterId, characterName and from. The "source" parameter is always
 * "chatroom".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

class ViewReceivedEpisodeList(
    val characterId: String?,
    val characterName: String?
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("char_id", characterId?.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName ?: ""),
        EventParameter("source", "chatroom")
    )
) {

    /**
     * Every instance gets the same value, so this field never makes two events unequal.
     */
    val from = ChatRoomSource.ChatRoom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewReceivedEpisodeList) return false
        return characterId == other.characterId &&
            characterName == other.characterName &&
            from == other.from
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, and equals treats two nulls as equal, so equal events give
        // equal hashes.
        var result = characterId?.hashCode() ?: 0
        result = result * 31 + (characterName?.hashCode() ?: 0)
        result = result * 31 + from.hashCode()
        return result
    }

    override fun toString(): String =
        "ViewReceivedEpisodeList(characterId=$characterId, characterName=$characterName, from=$from)"

    companion object {
        const val NAME = "view_received_episode_list"
    }
}
