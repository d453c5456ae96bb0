package app.billing2

import app.billing.PurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.prinovio.loki.domain.monetize.model.CompactOrder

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
