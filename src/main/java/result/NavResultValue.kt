package result

/** The result that a screen reports once its content has been loaded (app.membership.ui.NavResultCallback). */
data object NavResultValue
