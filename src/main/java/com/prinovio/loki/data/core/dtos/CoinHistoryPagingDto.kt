/*
 * Turns one page of coin history from the network into a CoinHistoryResult. It pairs a PageCursor
 * built from the pagination block with the converted entries.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.core.model.PageCursor
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult
import app.network.connectivity.DomainConvertible

data class CoinHistoryPagingDto(
    val userCoinHistories: List<CoinHistoryDto>,
    val pagination: PaginationDto
) : DomainConvertible<CoinHistoryResult> {
    override val transform: () -> CoinHistoryResult
        get() = {
            val cursor = PageCursor(
                pagination.nextPage,
                pagination.hasNext
            )

            val histories = userCoinHistories.map { it.toDomain() }

            CoinHistoryResult(cursor, histories)
        }

    override fun toDomain(): CoinHistoryResult = transform.invoke()
}
