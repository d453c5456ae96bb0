package app.navigation

/** The root graph's handler of a screen's results, on its navigation controller. */
typealias NavigationHandler = callbacks.NavControllerCallback
