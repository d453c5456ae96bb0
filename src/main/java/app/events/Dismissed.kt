package app.events

/**
 * The screen was left by the user (Back); the fetch state it ends with.
 */
data object Dismissed : FetchState
