/*
 * Reports a rapport rank increase for a character. The level and name are sent as strings, and the
 * character id is parsed to Int, falling back to 0.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

/**
 * Example: characterId "42" is sent as 42, while "" and "x" are both sent as 0.
 */
class RapportRankUpEvent(
    val rapportLevel: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "rapport_rank_up",
    params = MapUtils.toParameterMap(
        EventParameter("rapport_level", rapportLevel),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
) {
    /**
     * Compares the raw strings, so ids that parse to the same number can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RapportRankUpEvent) return false
        if (rapportLevel != other.rapportLevel) return false
        if (characterId != other.characterId) return false
        if (characterName != other.characterName) return false
        return true
    }

    /**
     * Combines the three fields with 31 in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = rapportLevel.hashCode()
        result = 31 * result + characterId.hashCode()
        result = 31 * result + characterName.hashCode()
        return result
    }

    override fun toString(): String =
        "RapportRankUp(rapportLevel=$rapportLevel, characterId=$characterId, characterName=$characterName)"
}
