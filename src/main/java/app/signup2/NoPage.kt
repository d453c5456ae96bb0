package app.signup2

/**
 * The step before the first one: going back from the first step leads here.
 */
data object NoPage : Page
