package app.events

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/** The store answered a purchase of a [productType] product with the error [code] and [message]. */
class BillingErrorEvent(
    val productType: String,
    val code: Int,
    val message: String,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("product_type", productType),
        EventParameter("code", code),
        EventParameter("message", message),
    )
) {
    companion object {
        const val NAME = "billing_error"
    }
}
