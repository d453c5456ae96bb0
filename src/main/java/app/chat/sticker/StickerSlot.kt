package app.chat.sticker

/** The stickers of one layer of a character's frame (app.sticker.StickerSlot), under the name the stage's content imports. */
typealias StickerSlot = app.sticker.StickerSlot
