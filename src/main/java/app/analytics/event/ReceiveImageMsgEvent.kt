/*
 * Records receipt of an image message from a character, sending the id parsed to Int (0 when not
 * numeric) and the name unchanged.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

class ReceiveImageMsgEvent(
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "receive_image_msg",
    params = MapUtils.toParameterMap(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
) {
    /**
     * Equality uses the raw id string, so "05" and "5" differ even though both send 5.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveImageMsgEvent) return false
        if (characterId != other.characterId) return false
        if (characterName != other.characterName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = characterId.hashCode()
        result = 31 * result + characterName.hashCode()
        return result
    }

    override fun toString(): String =
        "ReceiveImageMsg(characterId=$characterId, characterName=$characterName)"
}
