package app.events

/** The fetch state in which a screen's data is loaded and shown: the resting state that a finished load sets. */
val ReadyStatus: FetchState
    get() = Idle
