package app.events

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/** A store purchase of [productId] for the order [orderId] failed its verification; the store's purchase fields go with it. */
class PurchaseErrorEvent(
    val purchaseState: Int,
    val orderId: String,
    val productId: String,
    val purchaseTime: String,
    val isAcknowledged: Boolean,
    val quantity: Int,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("purchase_state", purchaseState),
        EventParameter("order_id", orderId),
        EventParameter("product_id", productId),
        EventParameter("purchase_time", purchaseTime),
        EventParameter("is_acknowledged", isAcknowledged),
        EventParameter("quantity", quantity),
    )
) {
    companion object {
        const val NAME = "purchase_error"
    }
}
