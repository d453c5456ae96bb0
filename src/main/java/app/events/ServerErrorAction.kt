/*
 * Action state for a failed server call, with an optional error.
 */
package app.events

import app.alert.ErrorEvent

data class ServerErrorAction(val errorState: ErrorEvent?) : ActionState {
    override fun toString(): String = "ServerError(errorState=$errorState)"
}
