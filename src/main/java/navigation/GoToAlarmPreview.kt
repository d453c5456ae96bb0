/*
 * An Action data class carrying one character id string, compared by value.
 */
package navigation

import app.events.Action

data class GoToAlarmPreview(val characterId: String): Action
