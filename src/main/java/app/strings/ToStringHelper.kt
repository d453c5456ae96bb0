package app.strings

/**
 * Helpers that finish a toString text.
 */
object ToStringHelper {

    /** Appends [value] and then [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
