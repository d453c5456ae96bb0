package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * @param itemId 아이템 식별 번호
 * @param itemName 아이템 이름
 * @param price 스토어 가격
 * @param discountRate 할인률
 * @param discountedPrice 할인된 금액
 */
data class PurchaseComplete(
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float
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

    /**
     * Same parameters as MembershipSubscribeStart: one trailing "%" is stripped from
     * discount_rate, so "15%" becomes "15", and $revenue is the discounted price.
     */
    companion object {
        const val NAME = "purchase_complete"
    }
}
