/*
 * Describes the "report_post" analytics event for a reported post, sending the post, reason and
 * character ids as integers along with the character name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Any id that does not parse as an integer is sent as 0, so reasonId "spam" gives reason_id 0.
 */
internal data class ReportPostEvent(
    val postId: String,
    val reasonId: String,
    val characterId: String,
    val characterName: String
) : AnalyticsEvent(
    name = "report_post",
    params = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("reason_id", reasonId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName)
    )
) {

    override fun toString(): String =
        "ReportPost(postId=$postId, reasonId=$reasonId, characterId=$characterId, characterName=$characterName)"
}
