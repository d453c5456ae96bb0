package app.sticker

import app.state.Sticker
import kotlinx.collections.immutable.PersistentList

/**
 * The stickers placed on one layer (front or back) of a character's frame, in drawing order.
 */
typealias StickerSlot = PersistentList<Sticker>
