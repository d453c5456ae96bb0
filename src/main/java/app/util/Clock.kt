package app.util

/**
 * The wall clock used for cache ages.
 */
object Clock {
    /** The current time in milliseconds since the epoch. */
    fun now(): Long = System.currentTimeMillis()
}
