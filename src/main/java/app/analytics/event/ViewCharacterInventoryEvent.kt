/*
 * Builds the view_character_inventory analytics event at version 2 with the character id and name
 * plus the value of from.source.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Both character fields are nullable: a null or non-numeric charId is sent as -1, and a null
 * charName as an empty string.
 */
data class ViewCharacterInventoryEvent(
    val charId: String?,
    val charName: String?,
    val from: InventorySource,
) : AnalyticsEvent(
    "view_character_inventory",
    parameters = listOf(
        EventParameter("char_id", charId?.toIntOrNull() ?: -1),
        EventParameter("char_name", charName ?: ""),
        EventParameter("source", from.source)
    ),
    version = 2
) {
    override fun toString(): String =
        "ViewCharacterInventory(charId=$charId, charName=$charName, from=$from)"
}
