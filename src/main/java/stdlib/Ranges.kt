package stdlib

/** kotlin.ranges' coerceIn under the name that unnamed/SpringStep.java calls it by. */
object Ranges {
    @JvmStatic
    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float =
        value.coerceIn(minimumValue, maximumValue)
}
