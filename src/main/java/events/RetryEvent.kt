package events

import app.events.FetchState

/** The fetch state after the user asked to try a failed load again. */
data object RetryEvent : FetchState
