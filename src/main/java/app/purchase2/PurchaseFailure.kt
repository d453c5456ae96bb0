/*
 * A purchase result that failed, carrying a ServiceError; its Purchase may be null.
 */
package app.purchase2

import com.android.billingclient.api.Purchase
import com.prinovio.loki.domain.core.error.model.ServiceError

data class PurchaseFailure(
    val purchase: Purchase?,
    val error: ServiceError
) : PurchaseResult {
    override fun toString() = "Failure(purchase=$purchase, error=$error)"
}
