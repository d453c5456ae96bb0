package app.destination

import app.events.Action

/**
 * The screen asks to be left: the navigation host goes back.
 */
data object NavigationTarget : Action
