package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.core.Completion

data class UnreadEpisodeDto(
    val hasUnreadEpisodes: Boolean,
): DomainConvertible<Completion> {
    /**
     * viewCount is always 6 and productId always null; only hasUnreadEpisodes comes from the
     * response.
     */
    override val transform: (() -> Completion)
        get() = {
            Completion(
                viewCount = 6,
                productId = null,
                hasUnreadEpisodes = this.hasUnreadEpisodes
            )
        }
}
