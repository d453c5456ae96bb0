/*
 * Maps a default profile response to a DefaultProfile that holds its id and its file's thumbnail
 * URL.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.DefaultProfile
import app.network.connectivity.DomainConvertible

data class DefaultProfileDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val file: DefaultProfileMediumDto
) : DomainConvertible<DefaultProfile> {
    override val transform: () -> DefaultProfile
        get() = {
            DefaultProfile(
                id = id,
                thumbnailUrl = file.toDomain().thumbnailUrl
            )
        }

    override fun toDomain(): DefaultProfile = transform()
}
