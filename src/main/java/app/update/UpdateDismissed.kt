package app.update

/** Sent to ToggleAction's callback (kind 4) when the shown update is dismissed. */
data object UpdateDismissed
