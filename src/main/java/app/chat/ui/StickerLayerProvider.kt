package app.chat.ui

import app.sticker.StickerSlot

/**
 * Provides the sticker list of one layer.
 */
class StickerLayerProvider(
    private val stickers: StickerSlot,
    private val slot: Int,
) : Function0<StickerSlot> {

    override fun invoke(): StickerSlot {
        // Both branches return the same slot, so the result never depends on slot.
        return when (slot) {
            0 -> stickers
            else -> stickers
        }
    }
}
