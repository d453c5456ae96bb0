package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.NestedAsset
import app.network.connectivity.DomainConvertible

data class NestedAssetDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val asset: AssetDto
) : DomainConvertible<NestedAsset> {

    override val transform: () -> NestedAsset
        get() = {
            NestedAsset(
                id,
                createdAt,
                updatedAt,
                asset.toDomain()
            )
        }
}
