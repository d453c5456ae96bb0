package app.analytics.events2

/**
 * An index that a list hands to its screen's action dispatcher (the selected position).
 */
data class IntEvent(val value: Int)
