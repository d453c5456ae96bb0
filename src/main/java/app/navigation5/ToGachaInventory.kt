package app.navigation5

/**
 * Navigate to character Gacha Inventory
 */
internal data class ToGachaInventory(val characterId: String) : NavigationAction
