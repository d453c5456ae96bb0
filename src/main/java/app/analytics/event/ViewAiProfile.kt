/*
 * Builds the view_ai_profile analytics event from the character's id and name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * The id is parsed to an Int and is sent as 0 when parsing fails.
 */
data class ViewAiProfile(
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    eventName = "view_ai_profile",
    params = linkedSetOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    )
)
