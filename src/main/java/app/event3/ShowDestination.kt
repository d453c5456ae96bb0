package app.event3

import app.events.Action
import navigation2.Destination

/**
 * Opens a home tab.
 */
data class ShowDestination(val destination: Destination) : Action
