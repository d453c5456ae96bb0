package useraction

import app.ui.components.ComposeUtils

/**
 * Wraps a ComposeUtils value so it can travel as a ViewEvent.
 */
data class UserAction(val action: ComposeUtils) : ViewEvent()
