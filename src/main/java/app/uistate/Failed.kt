package app.uistate

import app.alert.ErrorEvent
import app.events.ActionState

/** A screen's request failed: the error to show. */
data class Failed(val errorState: ErrorEvent?) : ActionState
