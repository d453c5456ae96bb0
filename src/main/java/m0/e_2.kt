package m0

import androidx.compose.ui.geometry.Offset

/**
 * Compose's Offset under its short name. The decompiled code reads its packed value as a and calls
 * the value class's static functions on the packed long: e the x, f the y, h the difference, c equality.
 */
typealias e_2 = Offset

/** The packed value. */
val Offset.a: Long get() = packedValue

/** The x of a packed offset. */
fun Offset.Companion.e(packed: Long): Float = Offset(packed).x

/** The y of a packed offset. */
fun Offset.Companion.f(packed: Long): Float = Offset(packed).y

/** The difference of two packed offsets (minus). */
fun Offset.Companion.h(first: Long, second: Long): Offset = Offset(first) - Offset(second)

/** Whether two packed offsets are equal. */
fun Offset.Companion.c(first: Long, second: Long): Boolean = first == second
