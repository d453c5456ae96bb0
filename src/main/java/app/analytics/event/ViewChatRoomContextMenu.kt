/*
 * Builds the view_chatroom_context_menu event. The character and chatroom ids are parsed to Int,
 * each becoming 0 when it is not a number, and the name is sent as given.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewChatRoomContextMenu(
    val characterId: String,
    val characterName: String,
    val chatRoomId: String,
) : AnalyticsEvent(
    name = "view_chatroom_context_menu",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
    ),
)
