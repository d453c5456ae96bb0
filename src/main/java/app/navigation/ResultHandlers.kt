package app.navigation

/**
 * Receives what a screen asks of its navigation graph: a navigation request, back, or a result.
 * Each graph's handler checks the type of what it receives.
 */
typealias NavResultHandler = (Any?) -> Unit

/** Receives the navigation requests of a screen, as [NavResultHandler] does. */
typealias NavResultHandler2 = (Any?) -> Unit
