/*
 * Reports a failed energy charge click. The character and chatroom IDs are parsed to Int, and each
 * falls back to 0 when not numeric, so chatroomId "12a" is sent as 0.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * @param charId char_id
 * @param charName 캐릭터 이름
 * @param chatroomId chatroom_id
 */
data class ClickEnergyChargeFailure(
    val charId: String,
    val charName: String,
    val chatroomId: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
    )
) {

    companion object {
        /**
         * Event name sent by every instance.
         */
        const val NAME = "click_e_charge_failure"
    }
}
