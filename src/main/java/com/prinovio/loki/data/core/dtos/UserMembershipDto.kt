/*
 * Carries a membership record and copies each field unchanged into the domain UserMembership.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.UserMembership
import app.network.connectivity.DomainConvertible

data class UserMembershipDto(
    val startAt: Long,
    val expireAt: Long,
    val storeSubscriptionKey: String,
    val subscriptionProductId: String,
    val period: Int,
): DomainConvertible<UserMembership> {
  /**
   * A new lambda is built on each read, and the timestamps and period pass through without
   * conversion.
   */
  override val transform: () -> UserMembership
    get() = {
      UserMembership(
        startAt = startAt,
        expireAt = expireAt,
        storeSubscriptionKey = storeSubscriptionKey,
        subscriptionProductId = subscriptionProductId,
        period = period
      )
    }
}
