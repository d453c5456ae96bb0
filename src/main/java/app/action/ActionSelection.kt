package app.action

/**
 * The choices made in one step of a web page's action: its action id, the step's index and the
 * chosen values.
 */
data class ActionSelection(
    val actionId: String,
    val index: String,
    val selections: List<String>,
)
