/*
 * Main action that asks to navigate to a recommended character by id.
 */
package app.character.screen

data class MoveToRecommendedCharacter(val characterId: String) : MainAction
