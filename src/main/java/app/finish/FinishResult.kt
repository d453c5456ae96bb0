package app.finish

/** A settings screen is finished: close it (app.character.ui2.NavResultCallback's last kind). */
data object FinishResult
