/*
 * Converts a character's default style response into the domain model, converting the Live2D asset
 * directly and reducing the optional background asset to two nullable URLs.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle
import app.network.connectivity.DomainConvertible

data class CharacterDefaultStyleDto(
    val characterId: String,
    val live2dAsset: Live2DAssetDto,
    val backgroundAsset: BackgroundAssetDto?,
) : DomainConvertible<CharacterDefaultStyle> {
    /**
     * Converting the background once lets both URLs share one result, and a missing background
     * leaves both URLs null.
     */
    override val transform: () -> CharacterDefaultStyle
        get() = {
            val bgAsset = backgroundAsset?.toDomain()
            CharacterDefaultStyle(
                characterId = characterId,
                live2DAsset = live2dAsset.toDomain(),
                backgroundUrl = bgAsset?.asset?.mediumUrl,
                backgroundPreviewUrl = bgAsset?.asset?.previewUrl
            )
        }

    override fun toDomain(): CharacterDefaultStyle {
        return transform()
    }
}
