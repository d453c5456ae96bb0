/*
 * Bridges the Play Billing purchase-query callback into a suspended coroutine by resuming the
 * given continuation. An OK response yields Success holding the purchase list, and any other code
 * yields a Failure built by BillingErrorMapper.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.prinovio.loki.domain.core.ServiceResult
import domain.billing.BillingErrorMapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class QueryPurchasesListener(private val continuation: CancellableContinuation<ServiceResult<*>>) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (billingResult.responseCode) {
            // The list is passed on unchanged, so an empty list is still a Success.
            BillingClient.BillingResponseCode.OK -> continuation.resume(ServiceResult.Success(data = purchases))
            else -> continuation.resume(ServiceResult.Failure(BillingErrorMapper.toBillingResult(billingResult)))
        }
    }
}
