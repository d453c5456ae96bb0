package app.events

/** A screen's state with its current action event ([DefaultState]), under the name that app/ui2/ContentLambda reads. */
typealias EventState = DefaultState
