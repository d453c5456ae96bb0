package app.view

/**
 * An event a view model posts to its screen through its event bus.
 */
interface ViewEvent
