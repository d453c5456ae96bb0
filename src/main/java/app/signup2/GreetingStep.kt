package app.signup2

/**
 * The greeting step, in which the character introduces itself.
 */
interface GreetingStep : Page
