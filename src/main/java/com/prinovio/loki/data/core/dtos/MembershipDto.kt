/*
 * Maps a membership payload of benefits and subscriptions into the domain Membership model. The
 * nested DTOs hold raw fields, and the transform lambda copies each one positionally into its
 * domain counterpart.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.Membership
import app.network.connectivity.DomainConvertible

data class MembershipDto(
    val benefits: List<BenefitDto>?,
    val subscriptions: List<SubscriptionDto>?
) : DomainConvertible<Membership> {

    /**
     * Each read of this getter yields a fresh lambda, which reads the current properties only when
     * it is invoked.
     */
    override val transform: () -> Membership
        get() = {
            Membership(
                benefits?.map {
                    // A null benefits list becomes an empty list, so the domain model never
                    // receives null here.
                    Membership.Benefit(
                        it.id,
                        it.createdAt,
                        it.updatedAt,
                        it.title,
                        it.image,
                    )
                } ?: emptyList(),
                subscriptions?.map {
                    // Arguments are positional, so their order must match the domain Subscription
                    // constructor; the two Floats or the two Ints would swap silently.
                    Membership.Subscription(
                        it.id,
                        it.createdAt,
                        it.updatedAt,
                        it.name,
                        it.storeSubscriptionKey,
                        it.price,
                        it.displayPrice,
                        it.discountedPrice,
                        it.discountRate,
                        it.period,
                    )
                } ?: emptyList(),
            )
        }

    data class BenefitDto(
        val id: String,
        val createdAt: Long,
        val updatedAt: Long,
        val title: String,
        val image: String,
    )

    data class SubscriptionDto(
        val id: String,
        val createdAt: Long,
        val updatedAt: Long,
        val name: String,
        val storeSubscriptionKey: String,
        val price: Float,
        val displayPrice: String,
        val discountedPrice: Float,
        val discountRate: Int,
        val period: Int
    )
}
