/*
 * A successful purchase that is complete and holds just the Purchase, with no order.
 */
package app.purchase2

import com.android.billingclient.api.Purchase

data class PreviouslyPurchased(override val purchase: Purchase) : PurchaseSuccess {
    override val isComplete get() = true

    override fun toString() = "Previously(purchase=$purchase)"
}
