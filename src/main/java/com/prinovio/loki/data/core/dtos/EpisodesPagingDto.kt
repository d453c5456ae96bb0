/*
 * Converts one page of episodes into a domain EpisodesResult by pairing the mapped episodes with a
 * page cursor built from the pagination block.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.model.PageCursor

data class EpisodesPagingDto(
    val episodes: List<EpisodeDto>,
    val pagination: PaginationDto
) : DomainConvertible<EpisodesResult> {
    /**
     * The cursor copies nextPage and hasNext unchanged, and an empty episodes list gives empty
     * data with the same cursor.
     */
    override val transform: () -> EpisodesResult
        get() = {
            EpisodesResult(
                pageCursor = PageCursor(pagination.nextPage, pagination.hasNext),
                data = episodes.map { it.toDomain() }
            )
        }
}
