/*
 * Builds the unfollow_ai analytics event from the character and the profile source it was
 * unfollowed from.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A characterId that is not a whole number, such as "abc", is sent as 0.
 */
data class UnfollowAi(
    val characterId: String,
    val characterName: String,
    val from: AiProfileSource,
) : AnalyticsEvent(
    eventName = "unfollow_ai",
    params = linkedSetOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("from", from.value),
    )
)
