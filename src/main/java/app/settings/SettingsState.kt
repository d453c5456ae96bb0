package app.settings

import app.events.FetchState

/**
 * The saved posts screen's state (app.ui.settings.SettingsScreenKt): the load's state, whose
 * error the screen shows until it is cleared, and the saved posts loaded so far.
 */
class SettingsState(
    @JvmField val stateFlow: FetchState,
    val savedPosts: List<Any?>,
)
