package app.common

/**
 * A test of one value, for filters that are handed around as objects.
 */
fun interface ValuePredicate {
    fun test(value: Any): Boolean
}
