/*
 * Holds Long start and expiry values, store subscription and product ids, and a period.
 */
package com.prinovio.loki.domain.user.model

data class UserMembership (
    val startAt: Long,
    val expireAt: Long,
    val storeSubscriptionKey: String,
    val subscriptionProductId: String,
    val period: Int,
)
