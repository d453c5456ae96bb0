package app.events

/** A chat room's reset has been asked of the server and its answer is awaited. */
data object ClearStarted : ActionState
