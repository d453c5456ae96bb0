/*
 * Carries an order id and an optional pay key from the network into a CompactOrder. A null payKey
 * stays null.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.CompactOrder
import app.network.connectivity.DomainConvertible

data class CompactOrderDto(
    val id: String,
    val payKey: String?
) : DomainConvertible<CompactOrder> {
    override val transform: () -> CompactOrder
        get() = {
            CompactOrder(
                id = id,
                payKey = payKey
            )
        }

    override fun toDomain(): CompactOrder = transform.invoke()
}
