package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.BackgroundAsset
import app.network.connectivity.DomainConvertible

data class BackgroundAssetDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val asset: AssetDto,
) : DomainConvertible<BackgroundAsset> {
    /**
     * A getter, so each access builds a new lambda over the current fields; a non-Asset result
     * fails the cast.
     */
    override val transform get() = {
        BackgroundAsset(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            asset = (asset.toDomain() as Asset),
        )
    }
}
