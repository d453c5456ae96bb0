/*
 * Dispatches ShowTtsSelection; it takes no view model and reads no state.
 */
package alarm.tts2

import app.container.ActionDispatcher
import app.container.dispatch
import app.live2d.actions.ShowTtsSelection

internal suspend fun ActionDispatcher.LoadSelectionFlow() {
    dispatch(ShowTtsSelection)
}
