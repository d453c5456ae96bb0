/*
 * Fetch state for a failed server load, with an optional error.
 */
package app.events

import app.alert.ErrorEvent

data class ServerErrorFetchState(val errorState: ErrorEvent?) : FetchState {
    override fun toString(): String = "ServerError(errorState=$errorState)"
}
