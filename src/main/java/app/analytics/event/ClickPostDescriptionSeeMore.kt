/*
 * Builds the analytics event click_post_description_see_more from post id, character id and name;
 * an id that does not parse as Int is reported as 0.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickPostDescriptionSeeMore(
    val postId: String,
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "click_post_description_see_more",
    params = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
)
