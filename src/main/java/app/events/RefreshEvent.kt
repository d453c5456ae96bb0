package app.events

import app.view.ViewEvent

/**
 * Tells the screen that its data was loaded again, so it refreshes what it shows.
 */
data object RefreshEvent : ViewEvent
