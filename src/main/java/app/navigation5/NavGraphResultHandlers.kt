package app.navigation5

/** Receives the feed tab's requests ([NavigationAction] values) in the graph that hosts the tab. */
typealias NavGraphResultHandler = (Any?) -> Unit
