package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Billing Flow 결과가 실패일 때 발생하는 이벤트
 *
 * @param productId 실패한 Product ID
 * @param code 실패 코드
 * @param message 실패 메시지
 */
data class BillingFlowFailure(
    val productId: String,
    val code: Int,
    val message: String,
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("productId", productId),
        EventParameter("code", code),
        EventParameter("message", message)
    )
) {

    /**
     * Keys here are productId, code and message; productId is camelCase, unlike the snake_case
     * keys of the other events.
     */
    companion object {
        const val NAME = "purchase_debug_billing_flow_failure"
    }
}
