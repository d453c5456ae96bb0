/*
 * Builds the view_chatroom_interactive_mode event from the character id, name and chatroom id. An
 * id that does not parse as an Int, such as "abc", is sent as 0.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewChatRoomInteractiveMode(
    val characterId: String,
    val characterName: String,
    val chatRoomId: String,
) : AnalyticsEvent(
    name = "view_chatroom_interactive_mode",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),

        ),
)
