package app.font.util

import androidx.compose.ui.geometry.Offset

/**
 * Compose's Offset under its short name, in the form that Java code reads it: [a] gives a boxed
 * offset's packed value (x in the high 32 bits, y in the low), [e] and [f] the x and y of a packed
 * offset.
 */
object e_2 {
    @JvmStatic
    fun a(offset: Any?): Long {
        val value = offset as Offset
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun f(packed: Long): Float = Float.fromBits(packed.toInt())
}
