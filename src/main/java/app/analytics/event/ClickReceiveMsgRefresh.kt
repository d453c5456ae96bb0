/*
 * Describes a tap that refreshes a received chat message as the click_receive_msg_refresh
 * analytics event, carrying the character, chat room and both message ids.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Any id string that does not parse as an Int, such as "abc" or "", is sent as 0, while "42" is
 * sent as 42.
 */
data class ClickReceiveMsgRefresh(
    val characterId: String,
    val characterName: String,
    val chatRoomId: String,
    val refreshMessageId: String,
    val refreshedMessageId: String,
) : AnalyticsEvent(
    eventName = "click_receive_msg_refresh",
    params = linkedSetOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
        EventParameter("refresh_msg_id", refreshMessageId.toIntOrNull() ?: 0),
        EventParameter("refreshed_msg_id", refreshedMessageId.toIntOrNull() ?: 0),
    )
)
