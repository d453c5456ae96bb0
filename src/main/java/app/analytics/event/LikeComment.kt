/*
 * Builds the like_comment AnalyticsEvent, converting comment, post and character ids to Ints while
 * keeping the character name as text.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Each id falls back to 0 on its own, so "7", "q", "3" gives comment_id 7, post_id 0, char_id 3.
 */
data class LikeComment(
    val commentId: String,
    val postId: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    eventName = "like_comment",
    params = listOf(
        EventParameter("comment_id", commentId.toIntOrNull() ?: 0),
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    )
)
