/*
 * Holds one gacha item as received in JSON and converts it into the domain Gacha through the
 * transform lambda. The conversion maps the numeric grade to a star level, turns the single item
 * type into both a GachaType and a coarser Category, and takes image URLs from the nested asset
 * DTOs. cardImage.mediumUrl feeds both stampImageUrl and mainImageUrl. Optional Live2D and image
 * assets are converted only when present.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.gacha.model.Gacha
import app.network.connectivity.DomainConvertible

data class GachaDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val grade: Int,
    val displayName: String,
    val mileageReward: Int,
    val mileagePrice: Int,
    val itemType: ItemType,
    val cardString: String?,
    val campaignTitle: String,
    val alreadyHave: Boolean,
    val drawResultType: DrawResultType? = null,
    val iconUrl: String?,
    val borderTextImageUrl: String,
    val cardImageThumbnail: AssetDto,
    val cardImage: AssetDto,
    val drawL2dAnimation: Live2DAssetDto?,
    val drawImage: AssetDto?,
) : DomainConvertible<Gacha> {
    /**
     * Each read of transform returns a new lambda, so no Gacha is built until that lambda is
     * invoked, and it reads the property values at that moment.
     */
    override val transform: () -> Gacha
        get() = {
            Gacha(
                id = id,
                grade = with(Gacha.Grade) {
                    // Only grades 1 to 4 are accepted; a grade of 0 or 5 throws
                    // IllegalArgumentException with message "0" or "5", which aborts the whole
                    // conversion.
                    when (grade) {
                        1 -> STAR_1
                        2 -> STAR_2
                        3 -> STAR_3
                        4 -> STAR_4
                        else -> throw IllegalArgumentException(grade.toString())
                    }
                },
                mileageReward = mileageReward,
                mileagePrice = mileagePrice,
                alreadyHave = alreadyHave,
                displayName = displayName,
                itemType = when (itemType) {
                    // This when has no else branch, so adding an ItemType constant stops
                    // compilation here and in the category mapping until both are extended.
                    ItemType.DEFAULT -> Gacha.GachaType.DEFAULT
                    ItemType.BACKGROUND -> Gacha.GachaType.BACKGROUND
                    ItemType.STICKER_FRONT -> Gacha.GachaType.STICKER_FRONT
                    ItemType.STICKER_BACK -> Gacha.GachaType.STICKER_BACK
                    ItemType.LIVE_2D_ECG -> Gacha.GachaType.LIVE_2D_ECG
                    ItemType.LIVE_2D_SCG -> Gacha.GachaType.LIVE_2D_SCG
                    ItemType.ILLUSTRATION -> Gacha.GachaType.ILLUSTRATION
                },
                category = when (itemType) {
                    // Category merges related types: STICKER_FRONT and STICKER_BACK both become
                    // STICKER_ASSET, and both Live2D types become LIVE2D_ASSET.
                    ItemType.DEFAULT -> Gacha.Category.DEFAULT
                    ItemType.BACKGROUND -> Gacha.Category.BACKGROUND_ASSET
                    ItemType.STICKER_FRONT -> Gacha.Category.STICKER_ASSET
                    ItemType.STICKER_BACK -> Gacha.Category.STICKER_ASSET
                    ItemType.LIVE_2D_ECG -> Gacha.Category.LIVE2D_ASSET
                    ItemType.LIVE_2D_SCG -> Gacha.Category.LIVE2D_ASSET
                    ItemType.ILLUSTRATION -> Gacha.Category.ILLUSTRATION_ASSET
                },
                stampImageUrl = cardImage.mediumUrl,
                background = cardImage.previewUrl,
                thumbnail = cardImageThumbnail.mediumUrl,
                frameUrl = borderTextImageUrl,
                description = cardString,
                characterImageUrl = iconUrl,
                mainImageUrl = cardImage.mediumUrl,
                characterName = "",
                drawResultType = when (drawResultType) {
                    DrawResultType.ITEM -> Gacha.DrawResult.ITEM
                    DrawResultType.MILEAGE -> Gacha.DrawResult.MILEAGE
                    // A missing draw result maps to null instead of failing.
                    null -> null
                },
                drawL2dAnimation = drawL2dAnimation?.toDomain(),
                drawImage = drawImage?.toDomain(),
            )
        }

    /**
     * Gson binds these constants to the lowercase JSON strings "item" and "mileage".
     */
    enum class DrawResultType {
        @SerializedName(value = "item")
        ITEM,

        @SerializedName(value = "mileage")
        MILEAGE,
    }

    /**
     * JSON strings such as "live2d_ecg" must match these SerializedName values exactly to bind to
     * a constant.
     */
    enum class ItemType {
        @SerializedName(value = "default")
        DEFAULT,

        @SerializedName(value = "background")
        BACKGROUND,

        @SerializedName(value = "sticker_front")
        STICKER_FRONT,

        @SerializedName(value = "sticker_back")
        STICKER_BACK,

        @SerializedName(value = "live2d_ecg")
        LIVE_2D_ECG,

        @SerializedName(value = "live2d_scg")
        LIVE_2D_SCG,

        @SerializedName(value = "illustration")
        ILLUSTRATION,
    }
}
