package app.ui.event

/** A one-off event that a screen hands to its event handler (shown once, then consumed). */
interface ScreenEvent
