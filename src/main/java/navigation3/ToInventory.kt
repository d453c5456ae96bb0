/*
 * Route built from ShowGachaInventory and forwarded to onEvent with its character id.
 */
package navigation3

data class ToInventory(val characterId: String) : NavigationRoute
