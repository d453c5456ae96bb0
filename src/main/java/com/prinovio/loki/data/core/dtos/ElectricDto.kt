/*
 * Holds an Electric record as read from JSON; transform returns a lambda that, when called, copies
 * all five fields unchanged, timestamps included, into the domain Electric.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.monetize.model.Electric

data class ElectricDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val gem: Int
) : DomainConvertible<Electric> {
    override val transform: () -> Electric
        get() = {
            Electric(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                title = title,
                gem = gem
            )
        }
}
