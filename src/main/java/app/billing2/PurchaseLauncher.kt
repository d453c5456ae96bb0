/*
 * Starts a Play Billing purchase for one product. If an order request for that product is already
 * stored, it reuses that request; otherwise it creates a server order first. The new order's pay
 * key goes into the billing flow params. The order request is saved before the flow opens, so
 * PurchaseSyncer can later match the purchase back to it by product id. The callback receives one
 * result per call.
 */
package app.billing2

import android.app.Activity
import app.billing.OrderRequest
import app.billing.PurchaseParams
import com.android.billingclient.api.BillingClient
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.CompactOrder
import kotlinx.coroutines.CoroutineScope

internal class PurchaseLauncher(private val manager: BillingManager, private val params: PurchaseParams, private val activity: Activity, private val callback: (ServiceResult<*>) -> Unit) {
    private val productId = params.productDetails.productId
    private val productDetails = params.productDetails

    suspend fun CoroutineScope.launchPurchase() {
        val requests = manager.loadOrderRequests(false)
        val cached = with(manager) { requests.findOrderRequestByProductId(productId) }
        // A stored request skips order creation entirely. Its pay key is reused, and the launch
        // result goes to the callback whether it failed or not.
        if (cached != null) { manager.launchBillingFlow(activity, manager.buildBillingFlowParams(cached.payKey, productDetails)).also { if (it is ServiceResult.Failure) reportFailure(it, productId); callback(it); } ; return }
        // Any product type other than INAPP is sent as a subscription. A failed createOrder skips
        // the launch and is passed straight to the callback.
        var result: ServiceResult<*> = manager.purchasesRepository.createOrder(if (productDetails.productType == BillingClient.SkuType.INAPP) "product" else "subscription", params.itemId)
        if (result.isSuccess()) {
            val order = (result as ServiceResult.Success<*>).data as CompactOrder
            val flowParams = manager.buildBillingFlowParams(order.payKey, productDetails)
            manager.saveOrderRequest(OrderRequest(order.orderId, productDetails.productId, productDetails.productType, params.itemId, params.itemName, params.price, params.discountRate, params.discountedPrice, order.payKey), false)
            result = manager.launchBillingFlow(activity, flowParams)
            if (result is ServiceResult.Failure) reportFailure(result, productId)
        }
        callback(result)
    }
}
