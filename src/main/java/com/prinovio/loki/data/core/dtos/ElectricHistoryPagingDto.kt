package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.core.model.PageCursor
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult
import app.network.connectivity.DomainConvertible

/**
 * Wraps one page of history; nextPage and hasNext become the PageCursor used to request the
 * following page.
 */
data class ElectricHistoryPagingDto(
    val electricHistories: List<ElectricHistoryDto>,
    val pagination: PaginationDto
): DomainConvertible<ElectricHistoryResult> {

    override fun toDomain(): ElectricHistoryResult {
        return transform()
    }

    /**
     * Every access builds a new lambda, so each call converts all entries again.
     */
    override val transform: () -> ElectricHistoryResult
        get() = {
            ElectricHistoryResult(
                PageCursor(
                    pagination.nextPage,
                    pagination.hasNext
                ),
                electricHistories.map { it.toDomain() }
            )
        }
}
