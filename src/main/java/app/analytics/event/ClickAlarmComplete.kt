/*
 * Builds the click_alarm_complete AnalyticsEvent from a character's id and name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A non-numeric characterId such as "x1" is reported as char_id 0.
 */
data class ClickAlarmComplete(
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    eventName = "click_alarm_complete",
    params = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    )
)
