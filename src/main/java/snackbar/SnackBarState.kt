package snackbar

/**
 * A snackbar a screen state asks to show; null in the state means none.
 */
interface SnackBarState
