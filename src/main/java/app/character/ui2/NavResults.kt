package app.character.ui2

/*
 * The closing and passcode requests of the screens whose results NavResultCallback handles.
 */

/** Back out of a screen. */
data object NavigateBack : ScreenState

/** A page was closed. */
data object PageClosed

/** Ask for the passcode setup. */
data object SetupPasswordRequest

/** A screen was closed. */
data object ScreenClosed
