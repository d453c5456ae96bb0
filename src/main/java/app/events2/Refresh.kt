package app.events2

/**
 * Reapplies the last style list of the gacha home screen.
 */
data object Refresh : UiEvent
