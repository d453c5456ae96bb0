package app.events2

/**
 * Leaves the gacha home screen.
 */
data object Back : UiEvent
