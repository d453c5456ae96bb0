/*
 * Builds the view_gacha_tab AnalyticsEvent with the same two campaign parameters as
 * view_gacha_collection.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A campaignId such as "12" is sent as 12, while "12a" fails toIntOrNull and is sent as -1.
 */
data class ViewGachaTab(
    val campaignTitle: String,
    val campaignId: String,
) : AnalyticsEvent(
    eventName = "view_gacha_tab",
    params = listOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
    )
)
