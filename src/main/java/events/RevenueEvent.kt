package events

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * The revenue of a completed store purchase, sent beside its purchase event
 * (app.analytics.trackRevenueEvent): item_name is the product id and $revenue the amount paid.
 */
class RevenueEvent(
    val productId: String,
    val currency: String,
    val revenue: Float,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("item_name", productId),
        EventParameter("currency", currency),
        EventParameter("\$revenue", revenue),
    )
) {
    companion object {
        const val NAME = "revenue"
    }
}
