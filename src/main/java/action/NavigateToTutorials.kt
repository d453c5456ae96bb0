package action

import app.events.Action

/** Sign-up is done and the user chose to go on in the chat room with the tutorial character. */
data object NavigateToTutorials : Action
