/*
 * Builds the view_chatroom_mode event with the value of mode first. Then come the character and
 * chatroom ids, parsed to Int with 0 when unparseable, and then the character name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewChatroomMode(
    val mode: ChatMode,
    val characterId: String,
    val chatroomId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "view_chatroom_mode",
    mutableListOf(
        EventParameter("mode", mode.value),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
    ),
)
