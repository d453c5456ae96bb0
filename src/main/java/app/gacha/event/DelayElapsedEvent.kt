package app.gacha.event

/**
 * The short wait of the gacha home screen ran out while its content was visible.
 */
data object DelayElapsedEvent
