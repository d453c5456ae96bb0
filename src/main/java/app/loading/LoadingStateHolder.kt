package app.loading

/**
 * The holder of the loading card's state: one instance for the process, made by the object graph
 * (ServiceProvider index 64). No screen of the app reads from it.
 */
class LoadingStateHolder
