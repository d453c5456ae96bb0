package app.events

/**
 * The chat input bar is idle: nothing is being typed or recorded.
 */
data object IdleInput
