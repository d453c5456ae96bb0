package flow.counting

/**
 * Keeps the number of active collectors of a counted flow.
 */
interface CountingSource {
    /** One more collector started collecting. */
    fun increment()

    /** One collector stopped collecting. */
    fun decrement()
}
