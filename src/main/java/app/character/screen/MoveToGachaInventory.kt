/*
 * A MainAction that carries only the id of a character.
 */
package app.character.screen

data class MoveToGachaInventory(val characterId: String) : MainAction
