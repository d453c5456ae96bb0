package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.ElectricHistory
import app.network.connectivity.DomainConvertible

data class ElectricHistoryDto(
    val id: String,
    val historyType: String,
    val createdAt: Long,
    val prevElectric: Int,
    val currentElectric: Int,
    val variantElectric: Int
): DomainConvertible<ElectricHistory> {

    /**
     * Each call returns a new ElectricHistory, because the getter returns a fresh lambda on every
     * access.
     */
    override fun toDomain(): ElectricHistory {
        return transform()
    }

    /**
     * Arguments are positional, so their order must follow the ElectricHistory constructor, with
     * createdAt after historyType.
     */
    override val transform: () -> ElectricHistory
        get() = {
            ElectricHistory(
                id,
                historyType,
                createdAt,
                variantElectric
            )
        }
}
