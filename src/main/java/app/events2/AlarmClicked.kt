/*
 * UiEvent carrying only a character id, compared by value.
 */
package app.events2

public data class AlarmClicked(val characterId: String) : UiEvent
