package app.events2

/**
 * Loads the gacha home screen's data.
 */
data object Load : UiEvent
