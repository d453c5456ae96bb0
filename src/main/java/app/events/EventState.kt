package app.events

/**
 * A screen's event state: where a comment's sending stands ([Loading] while it is under way), or a
 * screen's state with its current action event ([DefaultState], as app/ui2/ContentLambda reads it).
 */
sealed interface EventState {
    /** The current action event; none while a comment is being sent. */
    val event: ActionState? get() = null

    /** The comment is being sent. */
    object Loading : EventState
}
