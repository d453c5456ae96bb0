package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Load Purchases API 콜이 실패할 때 발생하는 이벤트
 *
 * @param productType 불러오려했던 Product 타입
 * @param code 실패 코드
 * @param message 실패 메시지
 */
data class LoadPurchasesFailure(
    val productType: String,
    val code: Int,
    val message: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("product_type", productType),
        EventParameter("code", code),
        EventParameter("message", message)
    )
) {

    /**
     * Shares the purchase_debug_ name prefix with BillingFlowFailure but uses the snake_case key
     * product_type; productType is sent unchanged.
     */
    companion object {
        const val NAME = "purchase_debug_load_purchases_failure"
    }
}
