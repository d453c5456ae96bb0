/*
 * Records the start of a membership subscription. discount_rate drops one trailing "%", so "20%"
 * goes out as "20". The discounted price is sent under the "$revenue" key, while price keeps the
 * store price.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class MembershipSubscribeStart(
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("item_id", itemId),
        EventParameter("item_name", itemName),
        EventParameter("price", price),
        EventParameter("discount_rate", discountRate.removeSuffix("%")),
        EventParameter("\$revenue", discountedPrice)
    )
) {

    companion object {
        const val NAME = "membership_subscribe_start"
    }
}
