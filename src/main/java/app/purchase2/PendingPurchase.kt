/*
 * A successful purchase that is not yet complete, carrying only an order id instead of an Order.
 */
package app.purchase2

import com.android.billingclient.api.Purchase

data class PendingPurchase(
    override val purchase: Purchase,
    val orderId: String,
) : PurchaseSuccess {
    override val isComplete get() = false

    override fun toString() = "Pending(purchase=$purchase, orderId=$orderId)"
}
