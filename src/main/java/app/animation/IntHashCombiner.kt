package app.animation

/**
 * Steps of a data-class style hash code.
 */
object IntHashCombiner {

    /**
     * Adds [value] to the hash so far ([acc]) and multiplies by [multiplier], giving the running
     * hash before the next field is added.
     */
    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
}
