/*
 * Navigation action that carries the id of the character whose profile is opened.
 */
package navigation2

data class ToCharacterProfile(val characterId: String) : NavigationAction
