/*
 * Holds one inventory item as decoded from JSON, using Gson's SerializedName mappings, and turns
 * it into a GachaInventoryItem when the transform lambda runs. The assetType value chooses the
 * domain subtype: Sticker, Background, Illustration, or Scg/Ecg for Live2D. Live2D items are built
 * by wrapping the shared asset in a Live2DAssetDto, which takes its timestamps, model and emotion
 * data from this item. A missing stickerType or live2dType makes the conversion throw.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import java.security.InvalidKeyException
import app.network.connectivity.DomainConvertible

data class InventoryItemDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val stickerType: StickerType?,
    val asset: AssetDto,
    val rotation: Double?,
    val live2dType: Live2DType?,
    val model3Name: String?,
    val emotions: List<String>?,
    val positionSettings: PositionSettingsDto,
    val assetType: AssetType,
    val xOffset: Double?,
    val yOffset: Double?,
    val widthScale: Double?,
    val inventoryImage: AssetDto?
) : DomainConvertible<GachaInventoryItem> {

    /**
     * Each JSON string maps to one constant, and that constant decides which branch of transform
     * runs.
     */
    enum class AssetType {
        @SerializedName("sticker_asset") STICKER,
        @SerializedName("background_asset") BACKGROUND,
        @SerializedName("live2d_asset") LIVE2D,
        @SerializedName("illustration_asset") ILLUSTRATION
    }

    enum class Live2DType {
        @SerializedName("scg") SCG,
        @SerializedName("ecg") ECG
    }

    enum class StickerType {
        @SerializedName("sticker_front") STICKER_FRONT,
        @SerializedName("sticker_back") STICKER_BACK
    }

    /**
     * Each read of the getter returns a new lambda, so no conversion or exception happens until
     * that lambda is invoked.
     */
    override val transform: () -> GachaInventoryItem
        get() = {
            when (assetType) {
                // Example: an asset 300 high and 200 wide gives a heightRatio of 1.5. A missing
                // side counts as 0.0, and Double division returns Infinity or NaN rather than
                // throwing.
                AssetType.STICKER -> {
                    // Height-to-width ratio of the sticker asset
                    val heightRatio =
                        (asset.height?.toDouble()
                            ?: 0.0
                                ).div(
                            (asset.width?.toDouble()
                                ?: 0.0
                                    )
                        )
                    // A sticker can't be placed without a side, so a null stickerType stops the
                    // conversion here.
                    val direction =
                        when (stickerType) {
                            StickerType.STICKER_FRONT -> GachaInventoryItem.Sticker.StickerType.FRONT
                            StickerType.STICKER_BACK -> GachaInventoryItem.Sticker.StickerType.BACK
                            null -> throw InvalidKeyException("No sticker type provided")
                        }

                    // Missing offsets default to 0.5, a missing widthScale to 0.0 and a missing
                    // rotation to 0f; rotation is narrowed from Double to Float.
                    val xOffset = this.xOffset ?: 0.5
                    val yOffset = this.yOffset ?: 0.5

                    val imageUrl = inventoryImage?.mediumUrl ?: ""
                    val widthScale = this.widthScale ?: 0.0
                    val rotation = this.rotation?.toFloat() ?: 0f

                    val mainImageUrl = asset.mediumUrl
                    // Arguments are positional, so their order must match the Sticker constructor;
                    // the 1f value is fixed and is not read from the DTO.
                    GachaInventoryItem.Sticker(
                        id,
                        direction,
                        xOffset,
                        yOffset,
                        widthScale,
                        heightRatio,
                        rotation,
                        1f,
                        imageUrl,
                        mainImageUrl
                    )
                }

                // A missing preview or inventory image becomes an empty string, but the main image
                // always comes from asset.mediumUrl.
                AssetType.BACKGROUND -> {
                    val previewUrl = asset.previewUrl ?: ""
                    val imageUrl = asset.mediumUrl
                    val inventoryImageUrl = inventoryImage?.mediumUrl ?: ""
                    GachaInventoryItem.Background(id, previewUrl, imageUrl, inventoryImageUrl)
                }

                // live2dType picks Scg or Ecg, and the matching Live2DAssetDto type is passed on
                // so the nested asset carries the same kind.
                AssetType.LIVE2D -> {
                    val inventoryImageUrl = inventoryImage?.mediumUrl ?: ""
                    when (live2dType) {
                        Live2DType.SCG -> {
                            GachaInventoryItem.Scg(
                                id,
                                toLive2DAsset(asset, Live2DAssetDto.Live2DType.SCG),
                                inventoryImageUrl
                            )
                        }

                        Live2DType.ECG -> {
                            GachaInventoryItem.Ecg(
                                id,
                                toLive2DAsset(asset, Live2DAssetDto.Live2DType.ECG),
                                inventoryImageUrl
                            )
                        }

                        null -> throw Exception("asset type is live2d, but no live2dType received")
                    }
                }

                // Reads the same fields as the Background branch but produces a different domain
                // type.
                AssetType.ILLUSTRATION -> {
                    val previewUrl = asset.previewUrl ?: ""
                    val imageUrl = asset.mediumUrl
                    val inventoryImageUrl = inventoryImage?.mediumUrl ?: ""
                    GachaInventoryItem.Illustration(
                        id,
                        previewUrl,
                        imageUrl,
                        inventoryImageUrl
                    )
                }
            }
        }

    private fun toLive2DAsset(
        dto: AssetDto,
        type: Live2DAssetDto.Live2DType
    ): Live2DAsset {
        return Live2DAssetDto(
            id = dto.id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            live2dType = type,
            model3Name = this.model3Name ?: "",
            emotions = this.emotions ?: listOf(),
            asset = dto,
            positionSettings = this.positionSettings
        ).toDomain()
    }
}
