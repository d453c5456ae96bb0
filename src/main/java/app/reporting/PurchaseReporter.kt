package app.reporting

import app.analytics.event.MembershipSubscribeComplete
import app.analytics.event.PurchaseComplete
import app.analytics2.TrackingManager
import app.billing.OrderRequest

/** Reports a completed store purchase to analytics, as the purchase-failure handler reports a failed one. */
object PurchaseReporter {
    /** A subscription sends MembershipSubscribeComplete, any other product PurchaseComplete. */
    fun report(request: OrderRequest) {
        val event = if (request.productType == "subs") {
            MembershipSubscribeComplete(request.productKey, request.itemName, request.price, request.discountRate, request.discountedPrice)
        } else {
            PurchaseComplete(request.itemId, request.itemName, request.price, request.discountRate, request.discountedPrice)
        }
        TrackingManager.dispatchEvent(event, null)
    }
}
