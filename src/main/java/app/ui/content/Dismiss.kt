package app.ui.content

/**
 * Closes the character profile and returns to the previous screen.
 */
data object Dismiss : Navigation
