/*
 * Navigation action that carries the id of a character whose episodes are opened.
 */
package navigation2

data class MoveToCharacterEpisodes(val characterId: String) : NavigationAction
