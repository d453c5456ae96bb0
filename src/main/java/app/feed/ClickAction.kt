package app.feed

/**
 * A click on a link of a feed item, reported to the screen's action handler.
 */
sealed interface ClickAction
