/*
 * Builds the leave_chatroom event from the character id, parsed to an Int with 0 as fallback, and
 * the character name.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class LeaveChatroom(
    val characterId: String,
    val characterName: String,
) : AnalyticsEvent(
    name = "leave_chatroom",
    mutableListOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),

        ),
)
