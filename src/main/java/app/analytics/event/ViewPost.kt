/*
 * Builds the view_post AnalyticsEvent, carrying post and character ids as Ints plus the character
 * name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Its fields and conversions match LikePost, so a post id "41" is sent as 41 and an unparseable
 * one as 0.
 */
data class ViewPost(
    val postId: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    eventName = "view_post",
    params = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    )
)
