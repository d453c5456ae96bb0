package sticker

/** The stickers of one layer of a character's frame (app.sticker.StickerSlot), under the name that the stage imports. */
typealias StickerSlot = app.sticker.StickerSlot
