/*
 * Holds the server's next-page token and has-more flag, and converts them unchanged into a domain
 * PageCursor whenever transform is invoked.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.core.model.PageCursor
import app.network.connectivity.DomainConvertible

data class PaginationDto(
    val nextPage: String?,
    val hasNext: Boolean,
) : DomainConvertible<PageCursor> {

    override val transform: () -> PageCursor
        get() = {
            PageCursor(nextPage, hasNext)
        }
}
