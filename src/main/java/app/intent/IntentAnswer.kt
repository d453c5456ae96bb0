package app.intent

/** A yes to the asked question (app.chat.ui.CallbackDispatcher's kind 8 sends it for true). */
data object IntentAccept

/** A no to the asked question (app.chat.ui.CallbackDispatcher's kind 8 sends it for false). */
data object IntentReject
