package app.events

/*
 * The names the gacha screens give to [Loading]: as the fetch state while their data loads, and as
 * the view event posted when a draw starts.
 */

/** [Loading] as a fetch state. */
typealias LoadingContent = Loading

/** [Loading] as a view event. */
typealias LoadingAction = Loading
