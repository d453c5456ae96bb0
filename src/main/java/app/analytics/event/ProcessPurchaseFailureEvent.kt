/*
 * Logs the details of a purchase that failed processing, under an event name with a debug prefix.
 * No value is converted: ids and purchase time go out as strings, state and quantity as Int, and
 * acknowledged as a plain boolean rather than "y"/"n".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

/**
 * purchaseState is the first constructor parameter, while it comes fourth in the parameters and in
 * equals, so positional calls must follow this constructor order.
 */
class ProcessPurchaseFailureEvent(
    val purchaseState: Int,
    val orderId: String,
    val productId: String,
    val purchaseTime: String,
    val acknowledged: Boolean,
    val quantity: Int,
) : AnalyticsEvent(
    name = "purchase_debug_process_purchase_failure",
    params = MapUtils.toParameterMap(
        EventParameter("order_id", orderId),
        EventParameter("product_id", productId),
        EventParameter("purchase_time", purchaseTime),
        EventParameter("purchase_state", purchaseState),
        EventParameter("quantity", quantity),
        EventParameter("acknowledged", acknowledged),
    ),
) {
    /**
     * Compares all six fields, so the same order reported twice with a different state or quantity
     * gives distinct events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessPurchaseFailureEvent) return false
        if (orderId != other.orderId) return false
        if (productId != other.productId) return false
        if (purchaseTime != other.purchaseTime) return false
        if (purchaseState != other.purchaseState) return false
        if (quantity != other.quantity) return false
        return acknowledged == other.acknowledged
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + purchaseTime.hashCode()
        result = 31 * result + purchaseState.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + acknowledged.hashCode()
        return result
    }

    /**
     * Lists the fields in parameter order, not constructor order.
     */
    override fun toString(): String =
        "ProcessPurchaseFailure(orderId=$orderId, productId=$productId, purchaseTime=$purchaseTime, " +
            "purchaseState=$purchaseState, quantity=$quantity, acknowledged=$acknowledged)"
}
