package com.prinovio.loki.domain.gacha.model

import kotlinx.serialization.Serializable

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Live2DAsset

/**
 * One card of a gacha campaign: its grade, kind, images and mileage values.
 */
@Serializable
data class Gacha(
    val id: String,
    val grade: Grade,
    val mileageReward: Int,
    val mileagePrice: Int,
    val alreadyHave: Boolean,
    val displayName: String,
    val itemType: GachaType,
    val category: Category,
    val stampImageUrl: String,
    val background: String?,
    val thumbnail: String,
    val frameUrl: String,
    val description: String?,
    val characterImageUrl: String?,
    val mainImageUrl: String,
    val characterName: String,
    val drawResultType: DrawResult?,
    val drawL2dAnimation: Live2DAsset?,
    val drawImage: Asset?,
    /** Whether the card was turned over in the draw results. */
    val isOpened: Boolean = false,
) : java.io.Serializable {
    /** The card's main image. */
    val imageUrl: String
        get() = mainImageUrl

    /** Whether the user already has this card. */
    val owned: Boolean
        get() = alreadyHave

    val type: GachaType
        get() = itemType

    val name: String
        get() = displayName

    /** The mileage it costs to take this card. */
    val price: Int
        get() = mileagePrice

    val drawResult: DrawResult?
        get() = drawResultType

    val labelImageUrl: String
        get() = frameUrl

    val labelText: String?
        get() = description

    val live2dAsset: Live2DAsset?
        get() = drawL2dAnimation

    val asset: Asset?
        get() = drawImage

    enum class Grade(val starCount: Int) {
        STAR_1(1),
        STAR_2(2),
        STAR_3(3),
        STAR_4(4);

        /** The two highest grades count as rare. */
        fun isRare(): Boolean = starCount >= 3

        companion object {
            val STAR_1: Grade get() = Grade.entries[0]
            val STAR_2: Grade get() = Grade.entries[1]
            val STAR_3: Grade get() = Grade.entries[2]
            val STAR_4: Grade get() = Grade.entries[3]
        }
    }

    enum class GachaType {
        DEFAULT,
        BACKGROUND,
        STICKER_FRONT,
        STICKER_BACK,
        LIVE_2D_ECG,
        LIVE_2D_SCG,
        ILLUSTRATION,
    }

    enum class Category {
        DEFAULT,
        BACKGROUND_ASSET,
        STICKER_ASSET,
        LIVE2D_ASSET,
        ILLUSTRATION_ASSET,
    }

    enum class DrawResult {
        ITEM,
        MILEAGE,
    }
}
