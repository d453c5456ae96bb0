package app.state2

import app.events.Action

/**
 * The character language was sent to the server and stored for the alarm voices.
 */
data object LanguageSaved : Action
