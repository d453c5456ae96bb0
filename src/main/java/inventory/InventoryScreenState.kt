package inventory

/** The inventory screen's state, as the sticker screen names it. */
typealias InventoryScreenState = gacha.state2.GachaInventoryScreenState
