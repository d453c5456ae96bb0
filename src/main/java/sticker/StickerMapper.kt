package sticker

import app.state.Sticker
import app.state.StickerLayer
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem

/**
 * Turns the stickers of a character's inventory into the stickers the style editor places.
 */
class StickerMapper {
    /**
     * The sticker [item] placed under [id]. Offsets and width stay fractions of the frame; the
     * height follows from the width and the image's height-to-width ratio.
     */
    fun toSticker(item: GachaInventoryItem.Sticker, id: String): Sticker = Sticker(
        assetId = item.id,
        imageUrl = item.remoteImageUrl,
        // Only BACK stickers go to the background layer. Every other type is drawn in the
        // foreground.
        layer = when (item.type) {
            GachaInventoryItem.Sticker.StickerType.BACK -> StickerLayer.BACKGROUND
            else -> StickerLayer.FOREGROUND
        },
        id = id,
        x = item.xOffset.toFloat(),
        y = item.yOffset.toFloat(),
        rotation = item.rotation,
        width = item.widthScale.toFloat(),
        height = (item.widthScale * item.imageRatio).toFloat(),
        scale = item.scale,
    )
}
