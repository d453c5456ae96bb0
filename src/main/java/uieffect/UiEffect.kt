package uieffect

import app.events.ActionState
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.alert.ErrorEvent

/**
 * The action states a screen sets around a request, under the names the character profile uses:
 * running, done (back to the resting state) and failed with the error to show.
 */
object UiEffect {
    val Loading: ActionState get() = app.events.Loading
    val Done: ActionState get() = LikeEvent
    fun Error(error: ErrorEvent?): ActionState = ServerErrorAction(error)
}
