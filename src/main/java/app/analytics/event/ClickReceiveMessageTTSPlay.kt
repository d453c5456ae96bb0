/*
 * Builds the click_receive_msg_tts_play event from character id, name and chat room id; each id is
 * sent as Int, or 0 if parsing fails.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickReceiveMessageTTSPlay(
    val charId: String,
    val charName: String,
    val chatRoomId: String,
) : AnalyticsEvent(
    name = "click_receive_msg_tts_play",
    params = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
    ),
)
