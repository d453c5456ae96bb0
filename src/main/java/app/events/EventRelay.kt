package app.events

/**
 * The application's event relay: one instance for the process, made by the object graph
 * (ServiceProvider index 57). No screen of the app reads from it.
 */
class EventRelay
