/*
 * Builds the follow_ai analytics event from the character id, parsed to an Int with 0 as fallback,
 * the character name and the value of from.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class FollowAi(

    val characterId: String,
    val characterName: String,
    val from: FollowSource,
) : AnalyticsEvent(

    name = "follow_ai",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("from", from.value),

        ),
)
