/*
 * Logs the energy recharge modal view. The IDs already arrive as Int and are sent unchanged, so no
 * fallback to 0 applies, unlike the String-based events.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * @param charId char_id
 * @param charName 캐릭터 이름
 * @param chatroomId chatroom_id
 */
data class ViewRechargeEnergyModal(
    val charId: Int,
    val charName: String,
    val chatroomId: Int
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("char_id", charId),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatroomId),
    )
) {

    companion object {
        const val NAME = "view_recharge_e_modal"
    }
}
