/*
 * Route event holding one character id, compared by value as a data class.
 */
package app.navigation

public data class GachaInventoryEvent(
    public final val characterId: String,
) : NavRoute {
    public override fun toString(): String = "ToGachaInventory(characterId=$characterId)"
}
