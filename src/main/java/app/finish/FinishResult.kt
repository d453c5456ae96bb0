package app.finish

/** A screen's request to close it (app.character.ui2.NavResultCallback's last kind). */
data object FinishResult
