package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * @param itemId 아이템 식별 번호
 * @param itemName 아이템 이름
 * @param revenue 총 결제금액
 */
data class OrderComplete(
    val itemId: String,
    val itemName: String,
    val revenue: Float
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("item_id", itemId),
        EventParameter("item_name", itemName),
        EventParameter("\$revenue", revenue)
    )
) {

    /**
     * Unlike most events here, item_id stays a string, and $revenue takes the total payment amount
     * as given.
     */
    companion object {
        const val NAME = "order_complete"
    }
}
