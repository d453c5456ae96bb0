package app.event3

import app.events.Action

/**
 * A report that the server accepted.
 */
data object SubmitCompleted : Action
