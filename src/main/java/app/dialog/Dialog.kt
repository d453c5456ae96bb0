package app.dialog

/**
 * Which dialog a screen shows, if any.
 */
interface Dialog
