package app.events

/**
 * State of a screen's data fetch, held next to its ActionState.
 */
interface FetchState {
    companion object {
        /** The resting fetch state. */
        val Idle: FetchState get() = app.events.Idle

        /** A fetch is running. */
        val Loading: FetchState get() = app.events.Loading

        /** The screen's contents arrived from the server. */
        val Default: FetchState get() = events.ContentsLoaded
    }
}

/**
 * The fetch state a screen starts with: the same resting state as Idle.
 */
val FetchIdle: FetchState get() = Idle
