/*
 * Inventory event carrying the sticker to delete.
 */
package app.popup

import app.state.Sticker

data class DeleteSticker(val sticker: Sticker) : InventoryEvent
