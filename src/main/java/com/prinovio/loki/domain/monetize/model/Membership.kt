/*
 * Pairs the list of membership benefits with the list of subscription plans.
 */
package com.prinovio.loki.domain.monetize.model

data class Membership(
    val benefits: List<Benefit>,
    val subscriptions: List<Subscription>
) {
    /**
     * A benefit with a title and an image reference.
     */
    data class Benefit(
        val id: String,
        val createdAt: Long,
        val updatedAt: Long,
        val title: String,
        val image: String,
    )

    /**
     * A subscription plan with its store key, numeric prices plus a display string, a discount
     * rate and a period.
     */
    data class Subscription(
        val id: String,
        val createdAt: Long,
        val updatedAt: Long,
        val name: String,
        val storeSubscriptionKey: String,
        val price: Float,
        val displayPrice: String,
        val discountedPrice: Float,
        val discountRate: Int,
        val period: Int,
    )
}
