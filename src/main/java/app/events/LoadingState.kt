package app.events

/** The fetch state of a screen while its content loads, by the name the feed screen gives it. */
typealias LoadingState = Loading
