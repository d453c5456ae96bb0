package app.ui.nav

/**
 * A destination of the app's navigation given as a type: the route of a destination is the
 * qualified name of its class.
 */
interface Screen
