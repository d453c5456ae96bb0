package app.popback

/** Go up from a settings screen (app.character.ui2.NavResultCallback's kind 5). */
data object PopBackResult
