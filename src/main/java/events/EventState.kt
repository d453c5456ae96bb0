package events

/** A screen's one-shot event slot: empty, or an event that occurred. */
sealed interface EventState

/** The event [event] occurred and waits to be handed on. */
data class EventOccurred(val event: Any) : EventState
