/*
 * Applies one Play Billing purchase update to the stored order requests. It holds the
 * BillingManager's shared mutex, so overlapping updates are handled one at a time. On OK, each
 * purchase is processed, and its order requests are cleared, kept as pending or dropped depending
 * on the outcome; each outcome is emitted on purchaseResults. On any other code, the requests in
 * the non-pending list are failed: logged, emitted as a cancel or a failure, and reported to the
 * repository.
 */
package app.billing2

import app.events.BillingErrorEvent
import app.events.PurchaseErrorEvent
import app.purchase2.PurchaseCancelled
import app.purchase2.PurchaseFailure
import app.purchase2.PurchaseSuccess
import app.reporting.PurchaseReporter
import app.state.AppState
import app.tracker.EventLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.prinovio.loki.domain.core.error.model.ServiceError
import domain.billing.BillingErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PurchaseSyncer(private val manager: BillingManager, private val billingResult: BillingResult, private val purchases: List<Purchase>?) {
    private val mutex: Mutex = manager.mutex

    suspend fun CoroutineScope.sync() {
        mutex.withLock {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    purchases?.forEach { purchase ->
                        val result = BillingManager.processPurchase(manager, purchase)
                        if (result is PurchaseSuccess) {
                            // A completed purchase clears its request from both stored lists.
                            // Products with no stored request are skipped for removal and
                            // reporting.
                            if (result.completed) {
                                result.purchase.products.forEach { productId ->
                                    val request = BillingManager.findOrderRequestByProductId(manager, manager.loadOrderRequests(false), productId)
                                    if (request != null) {
                                        BillingManager.removeOrderRequest(manager, request, false)
                                        BillingManager.removeOrderRequest(manager, request, true)
                                    }
                                    // The safe call keeps a missing request from setting the
                                    // subscribed flag; only a stored productType of subs sets it.
                                    if ("subs" == request?.productType) AppState.subscribed.set(true)
                                    if (request != null) PurchaseReporter.report(request)
                                }
                            } else {
                                // Not completed yet: keep the order request as pending
                                result.purchase.products.forEach { productId ->
                                    val request = BillingManager.findOrderRequestByProductId(manager, manager.loadOrderRequests(false), productId)
                                    // Saving with true puts the request in the list that the error
                                    // branch below reads as pending, which keeps it out of the
                                    // requests failed there.
                                    if (request != null) BillingManager.saveOrderRequest(manager, request, true)
                                }
                            }
                        }
                        if (result is PurchaseFailure) {
                            val error = result.error
                            result.purchase?.products?.forEach { productId ->
                                val request = BillingManager.findOrderRequestByProductId(manager, manager.loadOrderRequests(false), productId) ?: return@forEach
                                // Only a BillingError.Result whose code is outside
                                // recoverableCodes drops the request from the non-pending list.
                                // Other errors leave it there, where PurchaseLauncher can find and
                                // reuse its pay key.
                                if (error is ServiceError.BillingError.Result && error.responseCode !in BillingManager.recoverableCodes) {
                                    BillingManager.removeOrderRequest(manager, request, false)
                                }
                                EventLogger.log(PurchaseErrorEvent(purchase.purchaseState, request.orderId, productId, purchase.purchaseTime.toString(), purchase.isAcknowledged, purchase.quantity), null)
                            }
                        }
                        // Emitted for every purchase regardless of outcome, after the stored
                        // requests have been updated.
                        manager.purchaseResults.emit(result)
                    }
                    return@withLock
                }
                else -> {
                    val error = BillingErrorMapper.toBillingResult(billingResult)
                    val recoverableErrors = BillingManager.recoverableCodes
                    val loaded = manager.loadOrderRequests(false)
                    val pending = manager.loadOrderRequests(true)
                    // Requests already saved as pending are excluded, matched by OrderRequest
                    // equality. For example, loaded A and B with pending B leaves only A to be
                    // failed.
                    loaded.filterNot(pending::contains).forEach { request ->
                        if (billingResult.responseCode !in recoverableErrors) BillingManager.removeOrderRequest(manager, request, false)
                        EventLogger.log(BillingErrorEvent(request.productType, billingResult.responseCode, billingResult.debugMessage), null)
                        // A user cancel is emitted as PurchaseCancelled without calling
                        // orderErrorHandler. Whether the request was removed above depends on
                        // recoverableCodes.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                            manager.purchaseResults.emit(PurchaseCancelled)
                        } else {
                            orderErrorHandler(request).invoke(error)
                            manager.purchaseResults.emit(PurchaseFailure(null, error))
                        }
                        // Each failed request is reported to the server by its orderId, user
                        // cancels included.
                        manager.purchasesRepository.reportOrderFailure(request.orderId, error.debugMessage)
                    }
                }
            }
        }
    }
}
