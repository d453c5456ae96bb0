package actions

/** The first of the four actions that app.gacha.ui.ReportAction dispatches (index 0). */
data object PrimaryAction

/** The second action that app.gacha.ui.ReportAction dispatches (index 1). */
data object SecondaryAction

/** The third action that app.gacha.ui.ReportAction dispatches (index 2). */
data object TertiaryAction

/** The fourth action that app.gacha.ui.ReportAction dispatches (index 3 and any other). */
data object QuaternaryAction
