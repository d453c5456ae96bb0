/*
 * Builds the discharge_e analytics event at version 2 from a character id, name and chat room id;
 * both ids are parsed to Int and fall back to 0 when not numeric.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class DischargeEnergyEvent(
    val charId: String,
    val charName: String,
    val chatroomId: String,
) : AnalyticsEvent(
    name = "discharge_e",
    parameters = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
    ),
    version = 2
) {
    /**
     * Prints the raw id strings, not the parsed Int values.
     */
    override fun toString(): String =
        "DischargeEnergy(charId=$charId, charName=$charName, chatroomId=$chatroomId)"
}
