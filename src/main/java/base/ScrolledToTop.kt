package base

import app.view.ViewEvent

/** The chat list has been scrolled back to its top. */
data object ScrolledToTop : ViewEvent
