package navigation2

/** A request of a home tab to the home screen: open a screen, switch tab, or leave. */
typealias NavigationAction = app.navigation4.NavigationAction
