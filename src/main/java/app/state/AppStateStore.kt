package app.state

/**
 * The application's state store: one instance for the process, made by the object graph
 * (ServiceProvider index 29). No screen of the app reads from it.
 */
class AppStateStore
