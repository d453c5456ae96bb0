/*
 * UiEvent carrying only a character id, compared by value.
 */
package app.events2

public data class MoveNewAlarmPreview(val characterId: String) : UiEvent
