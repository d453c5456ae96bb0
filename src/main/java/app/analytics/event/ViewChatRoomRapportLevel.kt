/*
 * Builds the view_chatroom_rapport_level event from the character and chatroom ids, each parsed to
 * Int with 0 as fallback. It also carries the character name and the value of mode.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewChatRoomRapportLevel(
    val characterId: String,
    val characterName: String,
    val chatRoomId: String,
    val mode: RapportMode,
) : AnalyticsEvent(
    name = "view_chatroom_rapport_level",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
        EventParameter("mode", mode.value),

        ),
)
