package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.user.model.DefaultProfile

data class DefaultProfileImagesDto(
    val defaultProfileImages: List<DefaultProfileDto>
) : DomainConvertible<List<DefaultProfile>> {
    /**
     * Builds a new list on every call; an empty source list gives an empty list.
     */
    override val transform: () -> List<DefaultProfile>
        get() = {
            defaultProfileImages.map { d -> d.toDomain() }
        }
}
