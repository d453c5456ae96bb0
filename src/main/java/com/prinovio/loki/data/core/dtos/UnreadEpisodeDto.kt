package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.core.Completion

data class UnreadEpisodeDto(
    val hasUnreadEpisodes: Boolean,
): DomainConvertible<Completion> {
    /**
     * Only hasUnreadEpisodes comes from the response; it becomes the success flag that chat rooms
     * read as their unread-episodes badge.
     */
    override val transform: (() -> Completion)
        get() = {
            Completion(
                success = this.hasUnreadEpisodes
            )
        }
}
