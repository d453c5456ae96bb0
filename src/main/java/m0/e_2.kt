package m0

import androidx.compose.ui.geometry.Offset

/**
 * Compose's Offset under its short name: m0.e_2(packed) builds one from its packed value, [a] is that
 * packed value, and e and f read x and y out of a packed value.
 */
typealias e_2 = Offset

/** packedValue: x in the high 32 bits, y in the low 32 bits, each a float's bits. */
val Offset.a: Long get() = packedValue

/** x of a packed offset. */
fun Offset.Companion.e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** y of a packed offset. */
fun Offset.Companion.f(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
