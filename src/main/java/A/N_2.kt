package A

/**
 * The value that a merged composable lambda's empty kinds return (app.chat.ui.PlaceholderContent's
 * variant 8, app.ui2.ComposeScreenLambda's kinds 0, 1, 9, 10): an object with nothing in it.
 */
class N_2
