/*
 * Marks an action as finished, carrying the action event it wraps.
 */
package app.events

data class ActionDone(val event: Action) : ActionState
