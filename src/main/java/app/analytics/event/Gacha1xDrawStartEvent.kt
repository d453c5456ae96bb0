/*
 * Describes the "click_gacha_1x_draw_start" analytics event for a single gacha draw. The primary
 * constructor is private, so callers use the secondary constructor, which fills in the currency
 * type.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A campaign id that is not an integer is sent as -1, so "x12" gives campaign_id -1, while cost is
 * passed through unchanged.
 */
internal data class Gacha1xDrawStartEvent private constructor(
    val campaignTitle: String,
    val campaignId: String,
    val cost: Int,
    val currencyType: String
) : AnalyticsEvent(
    name = "click_gacha_1x_draw_start",
    params = listOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
        EventParameter("cost", cost),
        EventParameter("currency_type", currencyType)
    )
) {

    // Draws are always paid in gems.
    constructor(campaignTitle: String, campaignId: String, cost: Int) :
        this(campaignTitle, campaignId, cost, "gem")

    override fun toString(): String =
        "ClickGacha1xDrawStart(campaignTitle=$campaignTitle, campaignId=$campaignId, cost=$cost, currencyType=$currencyType)"
}
