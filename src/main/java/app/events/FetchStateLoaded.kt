package app.events

/**
 * A screen's data has loaded: the fetch state after a successful fetch.
 */
data object FetchStateLoaded : FetchState
