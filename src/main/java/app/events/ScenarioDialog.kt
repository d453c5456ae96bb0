package app.events

/**
 * The dialog a chat room shows; a finished action (ActionDone) carries what the dialog is about.
 */
typealias ScenarioDialog = ActionState
