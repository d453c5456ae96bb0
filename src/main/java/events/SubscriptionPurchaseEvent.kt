package events

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A completed "subs" store purchase (app.analytics.trackRevenueEvent): item_name is the
 * product id and $revenue the amount paid.
 */
class SubscriptionPurchaseEvent(
    val productId: String,
    val currency: String,
    val price: Float,
    val orderId: String?,
    val revenue: Float,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("item_name", productId),
        EventParameter("currency", currency),
        EventParameter("price", price),
        EventParameter("order_id", orderId),
        EventParameter("\$revenue", revenue),
    )
) {
    companion object {
        const val NAME = "subscription_purchase"
    }
}
