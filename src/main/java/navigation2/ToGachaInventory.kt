/*
 * Navigation action that carries a character id for the gacha inventory.
 */
package navigation2

data class ToGachaInventory(val characterId: String) : NavigationAction
