/*
 * Builds an analytics event for a successful energy charge, with its parameter map computed once
 * in the superclass constructor call from the constructor values. The character id, chatroom id
 * and energy count arrive as strings and are parsed to Int, falling back to 0 when they are not
 * numeric. Equality, hashing and text form work on the raw strings, not on the parsed numbers.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

/**
 * Example: getECnt "5" is sent as 5 and "abc" is sent as 0, so an event built with "0" and one
 * built with "abc" send the same parameters but compare unequal.
 */
class ClickEnergyChargeSuccessEvent(
    val spentGemCnt: Int,
    val charId: String,
    val charName: String,
    val chatroomId: String,
    val itemName: String,
    val getECnt: String,
) : AnalyticsEvent(
    name = "click_e_charge_success",
    params = MapUtils.toParameterMap(
        EventParameter("char_id", charId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
        EventParameter("item_name", itemName),
        EventParameter("get_e_cnt", getECnt.toIntOrNull() ?: 0),
        EventParameter("spent_gem_cnt", spentGemCnt),
    ),
) {
    /**
     * Checks every constructor field, comparing the string fields by content, so two separately
     * built events with the same input are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickEnergyChargeSuccessEvent) return false
        if (charId != other.charId) return false
        if (charName != other.charName) return false
        if (chatroomId != other.chatroomId) return false
        if (itemName != other.itemName) return false
        if (getECnt != other.getECnt) return false
        return spentGemCnt == other.spentGemCnt
    }

    override fun hashCode(): Int {
        // The fields are combined with the multiplier 31 in the same order that equals checks
        // them, so equal events always hash the same.
        var result = charId.hashCode()
        result = 31 * result + charName.hashCode()
        result = 31 * result + chatroomId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + getECnt.hashCode()
        result = 31 * result + spentGemCnt.hashCode()
        return result
    }

    override fun toString(): String =
        "ClickEnergyChargeSuccess(charId=$charId, charName=$charName, chatroomId=$chatroomId, " +
            "itemName=$itemName, getECnt=$getECnt, spentGemCnt=$spentGemCnt)"
}
