package app.gacha.event

/** The gacha home asks to open the gem store (a draw that the user's gems don't cover). */
data object OpenStoreEvent
