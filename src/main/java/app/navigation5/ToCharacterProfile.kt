/*
 * Action for a character's profile, handled within the graph by registerNavGraphs.
 */
package app.navigation5

internal data class ToCharacterProfile(val characterId: String) : NavigationAction
