package app.events

/** [FetchStateLoaded] as the fetch state once a page of the room's shared posts has loaded. */
typealias LoadedState = FetchStateLoaded
