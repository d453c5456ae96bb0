/*
 * Maps one sticker placement from a network response into the domain GachaInventoryItem.Sticker.
 * The offsets, rotation and scale come from this object. The id, widthScale, asset size and image
 * URL come from the nested StickerItemDto. That sticker's type picks FRONT or BACK.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem

data class StickerResultDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val xOffset: Double?,
    val yOffset: Double?,
    val rotation: Double?,
    val scale: Double?,
    val sticker: StickerItemDto,
): DomainConvertible<GachaInventoryItem.Sticker> {
    /**
     * Gson turns the JSON values sticker_front and sticker_back into these constants through the
     * SerializedName annotations.
     */
    enum class StickerType {
        @SerializedName("sticker_front")
        STICKER_FRONT,

        @SerializedName("sticker_back")
        STICKER_BACK
    }

    /**
     * Each read of the getter returns a new lambda, and calling it builds the Sticker. Missing
     * offsets default to 0.5, rotation to 0 and scale to 1. imageRatio is asset height over width,
     * so an asset 300 tall and 200 wide gives 1.5.
     */
    override val transform: (() -> GachaInventoryItem.Sticker)
        get() = {
            when (sticker.stickerType) {
                StickerType.STICKER_FRONT -> {
                    GachaInventoryItem.Sticker(
                        id = sticker.id,
                        type = GachaInventoryItem.Sticker.StickerType.FRONT,
                        xOffset = xOffset ?: 0.5,
                        yOffset = yOffset ?: 0.5,
                        widthScale = sticker.widthScale,
                        imageRatio = (sticker.asset.height?.toDouble() ?: 0.0) / (sticker.asset.width?.toDouble() ?: 0.0),
                        rotation = rotation?.toFloat() ?: 0f,
                        scale = scale?.toFloat() ?: 1f,
                        imageUri = "",
                        remoteImageUrl = sticker.asset.mediumUrl,
                    )
                }
                // This branch maps the same fields as the front branch; only the domain type
                // differs.
                StickerType.STICKER_BACK -> {
                    GachaInventoryItem.Sticker(
                        id = sticker.id,
                        type = GachaInventoryItem.Sticker.StickerType.BACK,
                        xOffset = xOffset ?: 0.5,
                        yOffset = yOffset ?: 0.5,
                        widthScale = sticker.widthScale,
                        imageRatio = (sticker.asset.height?.toDouble() ?: 0.0) / (sticker.asset.width?.toDouble() ?: 0.0),
                        rotation = rotation?.toFloat() ?: 0f,
                        scale = scale?.toFloat() ?: 1f,
                        imageUri = "",
                        remoteImageUrl = sticker.asset.mediumUrl,
                    )
                }
            }
        }
}
