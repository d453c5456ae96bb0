package app.popback

/** A screen's request to go up out of it (app.character.ui2.NavResultCallback's kind 5). */
data object PopBackResult
