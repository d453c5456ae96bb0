package app.signup2

/**
 * The step the sign-up screen starts with, before any character or answer is known.
 */
data object InitialPage : Page
