package app.billing2

import app.billing.OrderRequest
import app.billing.PurchaseParams
import app.flow.PurchasesRepositoryImpl
import app.purchase2.PurchaseSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.prinovio.loki.domain.monetize.model.CompactOrder
import navigation2.ActionHandler

/*
 * The names the billing code gives to members that the purchase models hold under other names.
 */

/** The product is bought as a subscription, not as a one-time in-app product. */
internal val PurchaseParams.isSubscription: Boolean
    get() = productDetails.productType == BillingClient.ProductType.SUBS

/** The store's key of the product. */
internal val PurchaseParams.productKey: String
    get() = productDetails.productId

/** The order's id on the server. */
internal val CompactOrder.orderId: String
    get() = id

/** The order in which active purchases are taken: the time each was made. */
internal fun Purchase.purchaseSortOrder(): Long = purchaseTime

/** The purchase has completed at the store (not still pending). */
internal val PurchaseSuccess.completed: Boolean
    get() = isComplete

/** Tells the server that the order [orderId] failed at the store, with the store's [message]. */
internal suspend fun PurchasesRepositoryImpl.reportOrderFailure(orderId: String, message: String) =
    notifyOrderCancelled(orderId, message)

/**
 * The handler of a failed store purchase of [request]: it tracks the failure's event for the
 * request's product type (navigation2.ActionHandler kind 10).
 */
internal fun orderErrorHandler(request: OrderRequest): (Any?) -> Any? = ActionHandler(request, 10)
