/*
 * Inventory event carrying the sticker to transform.
 */
package app.popup

import app.state.Sticker

data class TransformSticker(val sticker: Sticker) : InventoryEvent
