/*
 * Drives a Play Billing purchase through server verification and then consumption or
 * acknowledgement, producing a PurchaseResult. handlePurchase is the entry point for existing
 * purchases. It returns early for acknowledged and pending purchases, and otherwise checks the
 * order before handing off to processPurchase. processPurchase verifies the order, then consumes
 * or acknowledges on the IO dispatcher through the private helpers. Those helpers turn any non-OK
 * billing response into a failure.
 */
package app.billing2

import app.purchase2.NewlyPurchased
import app.purchase2.PendingPurchase
import app.purchase2.PreviouslyPurchased
import app.purchase2.PurchaseFailure
import app.purchase2.PurchaseResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.Order
import domain.billing.BillingErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseProcessor(
    private val billingClient: BillingClient,
) {
    /** 结算客户端调用所用的 IO 调度器 */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * 处理新购买
     */
    suspend fun processPurchase(
        purchase: Purchase,
        orderId: String,
        verifyPurchase: suspend (String) -> ServiceResult<Order>,
    ): PurchaseResult {
        // Verification by order id comes first, and a failed result is returned as PurchaseFailure
        // with the service error, so an unverified order is never consumed or acknowledged.
        val verifyResult = verifyPurchase(orderId)
        if (!verifyResult.isSuccess) {
            return PurchaseFailure(purchase, (verifyResult as ServiceResult.Failure).errorValue)
        }
        val order = (verifyResult as ServiceResult.Success).dataValue

        // Any non-null isConsumable, including false, selects consumption. Only null takes the
        // acknowledge path, which skips the billing call when the purchase is already
        // acknowledged.
        val acknowledgeResult = if (order.isConsumable != null) {
            consumePurchase(purchase)
        } else {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase)
            } else {
                ServiceResult.Success(purchase)
            }
        }

        return NewlyPurchased(purchase, order)
    }

    /**
     * 处理已购买的商品（可能需要恢复/确认）
     */
    suspend fun handlePurchase(
        purchase: Purchase,
        orderId: String,
        getOrder: suspend (String, String) -> ServiceResult<Order>,
        verifyPurchase: suspend (String) -> ServiceResult<Order>,
        onPendingPurchase: suspend (String) -> Unit,
    ): PurchaseResult {
        // An already acknowledged purchase is reported at once, without verifying or fetching the
        // order.
        if (purchase.isAcknowledged) {
            return PreviouslyPurchased(purchase)
        }

        if (purchase.getPurchaseState() == PurchaseState.PENDING) {
            if (purchase.getPurchaseState() != PurchaseState.PENDING) {
                return PurchaseFailure(purchase, ServiceError.BillingError.UnspecifiedState)
            }
            // The pending callback runs before the result is built, so the caller gets the order
            // id of a purchase still awaiting payment.
            onPendingPurchase(orderId)
            return PendingPurchase(purchase, orderId)
        }

        // A successful verification with Completed payment status goes straight to processing. A
        // failed verification or any other status falls through to getOrder with the purchase
        // token.
        var order = verifyPurchase(orderId)
        if (
            order.isSuccess &&
            (order as ServiceResult.Success).dataValue.paymentStatus == Order.Status.Completed
        ) {
            return processPurchase(purchase, orderId, verifyPurchase)
        }

        // Only a getOrder failure stops here. On success its order is not used, and
        // processPurchase verifies by order id again.
        order = getOrder(purchase.getPurchaseToken(), orderId)
        if (!order.isSuccess) {
            return PurchaseFailure(purchase, (order as ServiceResult.Failure).errorValue)
        }

        return processPurchase(purchase, orderId, verifyPurchase)
    }

    private suspend fun acknowledgePurchase(purchase: Purchase) = withContext(ioDispatcher) {
        val acknowledgePurchaseCode = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseCode)

        // Only the OK response code counts as success; any other code is mapped through
        // BillingErrorMapper into a failure.
        return@withContext if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ServiceResult.Success(purchase)
        } else {
            ServiceResult.Failure(BillingErrorMapper.toBillingResult(billingResult))
        }
    }

    private suspend fun consumePurchase(purchase: Purchase) = withContext(ioDispatcher) {
        val consumptionCode = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val billingResult = billingClient.consumePurchase(consumptionCode)
        // The consume call returns a wrapper, so the response code and the error mapping both use
        // its inner billingResult.
        return@withContext if (billingResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ServiceResult.Success(purchase)
        } else {
            ServiceResult.Failure(BillingErrorMapper.toBillingResult(billingResult.billingResult))
        }
    }
}
