package app.events

/** The state of no action (Idle), under the name that ValueConsumer sets for a pending reward. */
typealias ActionNone = Idle
