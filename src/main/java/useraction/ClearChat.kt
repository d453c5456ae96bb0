package useraction

import app.events.Action

/** The user reset a chat room's chat. */
data object ClearChat : Action
