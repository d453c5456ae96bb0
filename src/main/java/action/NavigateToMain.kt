package action

import app.events.Action

/** Sign-up is done and the user chose the home screen as the destination. */
data object NavigateToMain : Action
