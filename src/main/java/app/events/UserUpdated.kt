package app.events

/**
 * The user was loaded again from the server and the screen shows the new data.
 */
data object UserUpdated : FetchState
