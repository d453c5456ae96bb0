/*
 * Describes the "click_gacha_free_draw_start" analytics event, sending the campaign title, the
 * campaign id as an integer, and the subtitle.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A non-integer campaign id becomes -1, and a null subtitle becomes an empty string; the title is
 * sent as given.
 */
internal data class GachaFreeDrawStartEvent(
    val campaignTitle: String,
    val campaignId: String,
    val subtitle: String?
) : AnalyticsEvent(
    name = "click_gacha_free_draw_start",
    params = listOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
        EventParameter("subtitle", subtitle ?: "")
    )
) {

    override fun toString(): String =
        "ClickGachaFreeDrawStart(campaignTitle=$campaignTitle, campaignId=$campaignId, subtitle=$subtitle)"
}
