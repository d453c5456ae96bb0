/*
 * Gathers stateless static helpers: appenders that grow a caller-supplied StringBuilder, integer
 * arithmetic, a protobuf size sum, lookups from small integer codes to names, tokens or byte
 * multipliers, and one shared registry. Helpers that take a builder change it in place, so chained
 * calls keep growing the same buffer.
 */
package app.metrics.util

import androidx.datastore.preferences.protobuf.CodedOutputStream

object MetricsUtils {
    /**
     * Objects that one screen registers for others to reach (the profile home registers its saved
     * posts loader here).
     */
    @JvmField
    val shared: SharedOwners = SharedOwners()

    /**
     * Multiplies before dividing, so more precision survives the integer division: (7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1 = 11.
     */
    @JvmStatic
    fun scaleAndAdd(factor: Int, step: Int, divisor: Int, base: Int): Int = factor * step / divisor + base

    @JvmStatic
    fun appendLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /**
     * Adds the varint length protobuf uses for a as an unsigned 32-bit value to b, c and d: a =
     * 300 takes 2 bytes, so (300, 1, 1, 1) returns 5; a negative a counts as 5 bytes.
     */
    @JvmStatic
    fun computeSize(a: Int, b: Int, c: Int, d: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

    /**
     * Divides first, unlike scaleAndAdd, so the remainder is lost: (7, 3, 2, 1) gives 7 / 3 = 2,
     * times 2 = 4, plus 1 = 5; a zero step throws ArithmeticException.
     */
    @JvmStatic
    fun scaleDiv(factor: Int, step: Int, divisor: Int, base: Int): Int = factor / step * divisor + base

    @JvmStatic
    fun appendIntAndStrings(builder: StringBuilder, num: Int, s1: String, s2: String, s3: String) {
        builder.append(num).append(s1).append(s2).append(s3)
    }

    @JvmStatic
    fun appendFourStrings2(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        builder.append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, str: String, ch: Char): String =
        builder.append(str).append(ch).toString()

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, num: Int, ch: Char): String =
        builder.append(num).append(ch).toString()

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, num: Int, str: String): String =
        builder.append(num).append(str).toString()

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String =
        builder.append(a).append(b).toString()

    @JvmStatic
    fun newBuilderWith(initial: String): StringBuilder = StringBuilder().append(initial)

    /**
     * Codes other than 1 to 3, including 0, yield the four-letter text "null", not a null
     * reference.
     */
    @JvmStatic
    fun stateName(state: Int): String = when (state) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }

    /**
     * Maps codes 1 to 10 to dollar-prefixed tokens; the backslash keeps Kotlin from treating the
     * text as a template. Other codes throw NullPointerException.
     */
    @JvmStatic
    fun operationSuffix(op: Int): String = when (op) {
        1 -> "\$set"
        2 -> "\$setOnce"
        3 -> "\$add"
        4 -> "\$append"
        5 -> "\$clearAll"
        6 -> "\$prepend"
        7 -> "\$unset"
        8 -> "\$preInsert"
        9 -> "\$postInsert"
        10 -> "\$remove"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, s1: String, s2: String, s3: String): String =
        builder.append(s1).append(s2).append(s3).toString()

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String): String =
        builder.append(s1).append(s2).append(s3).append(s4).toString()

    /**
     * Returns bytes per unit, from code 1 = 1024^4 = 1,099,511,627,776 down to code 5 = 1; other
     * codes throw NullPointerException.
     */
    @JvmStatic
    fun unitBytes(type: Int): Long = when (type) {
        1 -> 1024L * 1024L * 1024L * 1024L
        2 -> 1024L * 1024L * 1024L
        3 -> 1024L * 1024L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun newBuilder(newKey: String?, oldKey: String?): StringBuilder =
        if (newKey != null && newKey != oldKey) StringBuilder() else StringBuilder()
}
