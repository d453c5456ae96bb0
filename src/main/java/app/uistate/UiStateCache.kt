package app.uistate

/**
 * The cache of screen states: one instance for the process, made by the object graph
 * (ServiceProvider index 49). No screen of the app reads from it.
 */
class UiStateCache
