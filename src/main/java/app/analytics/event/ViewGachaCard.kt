/*
 * Builds the view_gacha_card AnalyticsEvent, replacing each absent optional field with a fixed
 * fallback so every parameter always has a non-null value.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Missing or non-numeric ids and a null grade become -1, a null mileagePrice becomes 0, missing
 * text is sent empty, and already_have is "y" only when alreadyHave is true, so null and false
 * both give "n".
 */
data class ViewGachaCard(
    val campaignTitle: String,
    val campaignId: String,
    val itemType: String?,
    val itemId: String?,
    val itemName: String?,
    val grade: Int?,
    val mileagePrice: Int?,
    val alreadyHave: Boolean?,
) : AnalyticsEvent(
    eventName = "view_gacha_card",
    params = listOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
        EventParameter("item_type", itemType ?: ""),
        EventParameter("item_id", itemId?.toIntOrNull() ?: -1),
        EventParameter("item_name", itemName ?: ""),
        EventParameter("grade", grade ?: -1),
        EventParameter("mileage_price", mileagePrice ?: 0),
        EventParameter("already_have", if (alreadyHave == true) "y" else "n"),
    )
)
