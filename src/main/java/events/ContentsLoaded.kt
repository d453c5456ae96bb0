package events

import app.events.FetchState

/**
 * Fetch state of a screen whose contents arrived from the server.
 */
data object ContentsLoaded : FetchState
