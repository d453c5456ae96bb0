package app.events

/** Where a comment's sending stands: [Loading] while it is under way. */
sealed interface EventState {
    /** The comment is being sent. */
    object Loading : EventState
}
