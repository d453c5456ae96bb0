package app.events2

/**
 * Mutes or unmutes the gacha home screen's music.
 */
data object ToggleMusic : UiEvent
