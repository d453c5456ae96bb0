/*
 * Converts a character style payload into the domain GachaCharacterStyle. Each optional nested
 * asset is mapped only when it is present, and absent assets stay null. The id and characterId
 * carry over, while both timestamps are not passed on.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import app.network.connectivity.DomainConvertible

data class CharacterStyleDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: String,
    val live2dAsset: Live2DAssetDto?,
    val backgroundAsset: NestedAssetDto?,
    val illustrationAsset: NestedAssetDto?,
) : DomainConvertible<GachaCharacterStyle> {
    override val transform: () -> GachaCharacterStyle
        get() = {
            GachaCharacterStyle(
                styleId = id,
                characterId = characterId,
                null,
                live2dAsset = live2dAsset?.toDomain(),
                backgroundAsset = backgroundAsset?.let {
                    // Background and illustration assets map the same way: the medium URL becomes
                    // the image, and a missing preview URL becomes an empty string rather than
                    // null.
                    GachaCharacterStyle.BackgroundAsset(
                        id = it.id,
                        imageUrl = it.asset.mediumUrl,
                        previewUrl = it.asset.previewUrl ?: ""
                    )
                },
                illustrationAsset = illustrationAsset?.let {
                    GachaCharacterStyle.IllustrationAsset(
                        id = it.id,
                        imageUrl = it.asset.mediumUrl,
                        previewUrl = it.asset.previewUrl ?: ""
                    )
                },
                emptyList()
            )
        }

    override fun toDomain(): GachaCharacterStyle = transform()
}
