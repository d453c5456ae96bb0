/*
 * Reduces a single UI action; it reads no state and dispatches nothing.
 */
package alarm.tts2

import app.container.ActionDispatcher
import reducers.UiAction

internal suspend fun ActionDispatcher.ResetSelectionFlow() {
    reduce(UiAction(17))
}
