/*
 * Builds the view_gacha_collection AnalyticsEvent from a campaign's title and id.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * campaign_id falls back to -1, not the 0 used by the like and view_post events, when the id isn't
 * a valid Int.
 */
data class ViewGachaCollection(
    val campaignTitle: String,
    val campaignId: String,
) : AnalyticsEvent(
    eventName = "view_gacha_collection",
    params = listOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
    )
)
