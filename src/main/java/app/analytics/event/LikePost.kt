/*
 * Builds the like_post AnalyticsEvent with post and character ids converted to Ints and the name
 * passed through.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * An id outside Int range, like "3000000000", makes toIntOrNull return null, so it is sent as 0.
 */
data class LikePost(
    val postId: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    eventName = "like_post",
    params = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    )
)
