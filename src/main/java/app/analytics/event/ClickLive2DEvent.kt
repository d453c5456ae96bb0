/*
 * Builds the "click_live2d" analytics event from a chatroom id, character id and character name,
 * turning both ids into integers for the parameters.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * An id that does not parse as an integer is sent as 0, so characterId "abc" gives char_id 0.
 */
internal data class ClickLive2DEvent(
    val chatroomId: String,
    val characterId: String,
    val characterName: String
) : AnalyticsEvent(
    name = "click_live2d",
    params = listOf(
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName)
    )
) {

    override fun toString(): String =
        "ClickLive2D(chatroomId=$chatroomId, characterId=$characterId, characterName=$characterName)"
}
