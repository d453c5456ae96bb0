package app.actions

import app.navigation.Back
import app.navigation.NavResultHandler2

/** Asks the collection's navigation graph to leave the screen. */
fun NavResultHandler2.popBackStack() = invoke(Back)
