/*
 * UiEvent carrying the displayed CharacterState, compared by value.
 */
package app.events2

import feature.character.CharacterState

public data class PageScrolled(val displayedCharacter: CharacterState) : UiEvent
