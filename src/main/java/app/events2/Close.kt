package app.events2

/**
 * Closes what the gacha home screen shows on top.
 */
data object Close : UiEvent
