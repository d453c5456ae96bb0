/*
 * Reports a completed membership purchase as an AnalyticsEvent, passing the item id and name as
 * text and both prices as Floats.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * discount_rate drops one trailing percent sign, so "20%" becomes "20" and "20" stays as is; the
 * escaped $revenue key carries discountedPrice, not price.
 */
data class MembershipSubscribeComplete(
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float,
) : AnalyticsEvent(
    eventName = "membership_subscribe_complete",
    params = listOf(
        EventParameter("item_id", itemId),
        EventParameter("item_name", itemName),
        EventParameter("price", price),
        EventParameter("discount_rate", discountRate.removeSuffix("%")),
        EventParameter("\$revenue", discountedPrice),
    )
)
