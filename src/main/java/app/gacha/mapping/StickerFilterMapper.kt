/*
 * Converts gacha inventory stickers into layered UI stickers, acting either as a type predicate or
 * as a mapper depending on mode.
 */
package app.gacha.mapping

import app.state.Sticker
import app.state.StickerLayer
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem

// Mode 0 tests a sticker's type; any other mode maps it to a Sticker on the matching layer.
class StickerFilterMapper(
    private val stickerType: GachaInventoryItem.Sticker.StickerType,
    private val mode: Int
) : (GachaInventoryItem.Sticker) -> Any {
    /**
     * The layer comes from the constructor's type, not the sticker's own, so mode 1 relies on the
     * mode 0 filter having run first. Height is widthScale times imageRatio; for example, 2 and
     * 1.5 give 3.0.
     */
    override fun invoke(sticker: GachaInventoryItem.Sticker): Any = when (mode) {
        0 -> sticker.stickerType == stickerType
        else -> Sticker(
            layer = when (stickerType) {
                GachaInventoryItem.Sticker.StickerType.FRONT -> StickerLayer.FOREGROUND
                GachaInventoryItem.Sticker.StickerType.BACK -> StickerLayer.BACKGROUND
            },
            id = sticker.id,
            x = sticker.xOffset.toFloat(),
            y = sticker.yOffset.toFloat(),
            rotation = sticker.rotation,
            width = sticker.widthScale.toFloat(),
            height = (sticker.widthScale * sticker.imageRatio).toFloat(),
            scale = sticker.scale
        )
    }
}
