package app.event3

import app.events.Action

/**
 * Shows the home screen's short notice (the membership toast).
 */
data object ShowToast : Action
