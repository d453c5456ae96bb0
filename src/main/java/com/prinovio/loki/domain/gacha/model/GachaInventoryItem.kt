package com.prinovio.loki.domain.gacha.model

import com.prinovio.loki.domain.contents.model.Live2DAsset

/**
 * An item of a character's inventory: a sticker, a background, a Live2D pose (SCG or ECG) or an
 * illustration.
 */
sealed class GachaInventoryItem {
    abstract val id: String

    /** The image that shows the item in the inventory. */
    abstract val imageUrl: String

    /**
     * A sticker placed on the character's style. Offsets are fractions of the frame, imageRatio is
     * height over width.
     */
    data class Sticker(
        override val id: String,
        val type: StickerType,
        val xOffset: Double,
        val yOffset: Double,
        val widthScale: Double,
        val imageRatio: Double,
        val rotation: Float,
        val scale: Float,
        val imageUri: String,
        val remoteImageUrl: String,
    ) : GachaInventoryItem() {
        override val imageUrl: String
            get() = imageUri

        val stickerType: StickerType
            get() = type

        /** The sticker's width, a fraction of the frame's width. */
        val width: Double
            get() = widthScale

        /** The sticker's height, in the same unit as its width. */
        val height: Double
            get() = widthScale * imageRatio

        enum class StickerType {
            FRONT,
            BACK,
        }
    }

    data class Background(
        override val id: String,
        val previewUrl: String,
        override val imageUrl: String,
        val inventoryImageUrl: String,
    ) : GachaInventoryItem()

    data class Scg(
        override val id: String,
        val live2DAsset: Live2DAsset,
        val inventoryImageUrl: String,
    ) : GachaInventoryItem() {
        override val imageUrl: String
            get() = inventoryImageUrl
    }

    data class Ecg(
        override val id: String,
        val live2DAsset: Live2DAsset,
        val inventoryImageUrl: String,
    ) : GachaInventoryItem() {
        override val imageUrl: String
            get() = inventoryImageUrl
    }

    data class Illustration(
        override val id: String,
        val previewUrl: String,
        override val imageUrl: String,
        val inventoryImageUrl: String,
    ) : GachaInventoryItem()

    /** The two kinds of Live2D pose. */
    enum class Live2dType {
        SCG,
        ECG,
    }

    /** The inventory tabs; both sticker tabs list the same stickers. */
    enum class ItemType {
        Sticker_Emoji,
        Sticker_Style,
        Background,
        Live_ECG,
        Live_SCG,
        Illustration,
    }
}
