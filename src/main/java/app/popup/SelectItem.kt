/*
 * Inventory event carrying the chosen gacha inventory item.
 */
package app.popup

import com.prinovio.loki.domain.gacha.model.GachaInventoryItem

data class SelectItem(val item: GachaInventoryItem) : InventoryEvent
