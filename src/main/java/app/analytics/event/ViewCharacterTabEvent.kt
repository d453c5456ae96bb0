/*
 * Builds the view_character_tab analytics event at version 2 with the character id and name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A charId that is not numeric, such as "x1", is sent as -1, not the 0 used by most other events
 * here.
 */
data class ViewCharacterTabEvent(
    val charId: String,
    val charName: String,
) : AnalyticsEvent(
    "view_character_tab",
    parameters = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: -1),
        EventParameter("char_name", charName),
    ),
    version = 2
) {
    override fun toString(): String =
        "ViewCharacterTab(charId=$charId, charName=$charName)"
}
