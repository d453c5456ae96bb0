/*
 * Builds the view_alarm_displayed analytics event at version 2 with the character name and the
 * character id parsed to Int, or 0 when it is not numeric.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewAlarmDisplayedEvent(
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "view_alarm_displayed",
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
    version = 2
) {
    /**
     * Shows the id string as given, not the parsed value.
     */
    override fun toString(): String =
        "ViewAlarmDisplayed(characterId=$characterId, characterName=$characterName)"
}
