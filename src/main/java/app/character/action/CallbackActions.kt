package app.character.action

/** The clear action that app.character.ui2.CallbackActions (id 0) dispatches. */
data object ClearAction

/** The retry action that app.character.ui2.CallbackActions (id 1) dispatches. */
data object RetryAction

/** The dismiss action that app.character.ui2.CallbackActions (any other id) dispatches. */
data object DismissAction
