package app.events

/** An action failed for [reason]. */
data class Failure(val reason: Any) : ActionState
