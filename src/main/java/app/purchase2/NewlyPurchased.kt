/*
 * A successful purchase paired with its Order, always reported as complete; toString labels it
 * Newly.
 */
package app.purchase2

import com.android.billingclient.api.Purchase
import com.prinovio.loki.domain.monetize.model.Order

data class NewlyPurchased(
    override val purchase: Purchase,
    val order: Order
) : PurchaseSuccess {
    override val isComplete get() = true

    override fun toString() = "Newly(purchase=$purchase, order=$order)"
}
