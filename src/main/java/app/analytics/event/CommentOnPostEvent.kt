/*
 * Builds the comment_on_post analytics event at version 2, with the post and character ids parsed
 * to Int and the character name sent as text.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class CommentOnPostEvent(
    val postId: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "comment_on_post",
    parameters = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
    version = 2
) {
    /**
     * For an id such as "abc" the parameter holds 0, but this string still shows "abc".
     */
    override fun toString(): String =
        "CommentOnPost(postId=$postId, characterId=$characterId, characterName=$characterName)"
}
