package app.events

/**
 * A user action that a screen's view model reports as done (ActionDone).
 */
interface Action
