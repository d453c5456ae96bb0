package uistate

/** Where a screen's action stands, as its button shows it: loading, or not. */
sealed interface UiStatus

/** The action runs: its button shows the loading animation in place of its label. */
data object LoadingStatus : UiStatus

/** Nothing runs: the button shows its label. */
data object IdleStatus : UiStatus
