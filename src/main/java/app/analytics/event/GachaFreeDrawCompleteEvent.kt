/*
 * Describes the "click_gacha_free_draw_complete" analytics event for the item obtained from a free
 * gacha draw, mapping its nullable campaign fields and its boolean flag into plain parameter
 * values.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A null title or subtitle is sent as an empty string. A null or non-integer campaign id, or a
 * non-integer item id, is sent as -1. alreadyHave is sent as "y" or "n".
 */
internal data class GachaFreeDrawCompleteEvent(
    val campaignTitle: String?,
    val campaignId: String?,
    val subtitle: String?,
    val itemType: String,
    val itemId: String,
    val itemName: String,
    val grade: Int,
    val mileagePrice: Int,
    val alreadyHave: Boolean
) : AnalyticsEvent(
    name = "click_gacha_free_draw_complete",
    params = listOf(
        EventParameter("campaign_title", campaignTitle ?: ""),
        EventParameter("campaign_id", campaignId?.toIntOrNull() ?: -1),
        EventParameter("subtitle", subtitle ?: ""),
        EventParameter("item_type", itemType),
        EventParameter("item_id", itemId.toIntOrNull() ?: -1),
        EventParameter("item_name", itemName),
        EventParameter("grade", grade),
        EventParameter("mileage_price", mileagePrice),
        EventParameter("already_have", if (alreadyHave) "y" else "n")
    )
) {

    override fun toString(): String =
        "ClickGachaFreeDrawComplete(campaignTitle=$campaignTitle, campaignId=$campaignId, subtitle=$subtitle, " +
            "itemType=$itemType, itemId=$itemId, itemName=$itemName, grade=$grade, mileagePrice=$mileagePrice, " +
            "alreadyHave=$alreadyHave)"
}
