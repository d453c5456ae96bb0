package app.character.screen

/**
 * The first of the three actions a character screen's buttons pass to their callback.
 */
data object PrimaryScreenAction

/**
 * The second of the three actions a character screen's buttons pass to their callback.
 */
data object SecondaryScreenAction

/**
 * The third of the three actions a character screen's buttons pass to their callback.
 */
data object TertiaryScreenAction
