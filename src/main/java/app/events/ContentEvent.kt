package app.events

/**
 * A confirmed change (kind) of one post or author (id), for the caches that hold it.
 */
data class ContentEvent(val kind: Enum<*>, val id: String)
