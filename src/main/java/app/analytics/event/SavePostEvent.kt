/*
 * Describes the "save_post" analytics event, sending the post id and character id as integers
 * along with the character name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * An id that does not parse as an integer is sent as 0, so postId "p7" gives post_id 0.
 */
internal data class SavePostEvent(
    val postId: String,
    val characterId: String,
    val characterName: String
) : AnalyticsEvent(
    name = "save_post",
    params = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName)
    )
) {

    override fun toString(): String =
        "SavePost(postId=$postId, characterId=$characterId, characterName=$characterName)"
}
