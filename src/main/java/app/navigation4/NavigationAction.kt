package app.navigation4

/**
 * A navigation request a screen's view model hands to its screen.
 */
interface NavigationAction
