package app.ui.content

/**
 * Navigate to the gacha inventory of a character.
 */
data class ShowGachaInventory(val characterId: String) : Navigation
