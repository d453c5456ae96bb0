/*
 * Turns an alarm purchase into the alarm_purchase_complete AnalyticsEvent, sending both ids as
 * Ints and both names unchanged.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * An id that fails toIntOrNull, such as "12a" or "99999999999" (beyond Int range), is sent as 0,
 * so it can't be told apart from a real id of zero.
 */
data class AlarmPurchaseComplete(
    val characterId: String,
    val characterName: String,
    val alarmTtsId: String,
    val alarmTtsTitle: String,
) : AnalyticsEvent(
    eventName = "alarm_purchase_complete",
    params = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("alarm_tts_id", alarmTtsId.toIntOrNull() ?: 0),
        EventParameter("alarm_tts_title", alarmTtsTitle),
    )
)
