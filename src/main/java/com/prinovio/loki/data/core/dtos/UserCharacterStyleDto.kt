package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.UserCharacterStyle
import app.network.connectivity.DomainConvertible

/**
 * Any of the three asset fields may be null; a null asset stays null in the domain model instead
 * of failing the mapping.
 */
data class UserCharacterStyleDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val live2dAsset: Live2DAssetDto?,
    val backgroundAsset: NestedAssetDto?,
    val illustrationAsset: NestedAssetDto?,
) : DomainConvertible<UserCharacterStyle> {
    override fun toDomain(): UserCharacterStyle = transform.invoke()

    // A new mapping lambda is built on every access; the remaining style field keeps its default.
    override val transform: () -> UserCharacterStyle
        get() = {
            UserCharacterStyle(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                live2dAsset = live2dAsset?.toDomain(),
                backgroundAsset = backgroundAsset?.toDomain(),
                illustrationAsset = illustrationAsset?.toDomain()
            )
        }
}
