package billing

/**
 * One completed store purchase as app.analytics.trackRevenueEvent reports it: [productType] is Play
 * Billing's product type ("inapp" or "subs"), [price] the store price and [revenue] the amount paid,
 * in [currency].
 */
data class PurchaseDetails(
    val productType: String,
    val productId: String,
    val currency: String,
    val price: Float,
    val orderId: String?,
    val revenue: Float,
)
