package app.character.ui2

/** The dialog's confirm button, as DialogActions hands it to its navigation callback. */
data object ConfirmAction

/** The dialog's cancel button, as DialogActions hands it to its navigation callback. */
data object CancelAction
