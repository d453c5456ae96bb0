package b1

import androidx.compose.ui.unit.IntSize

/** Compose's IntSize under its short name; j(packed) is an IntSize of its packed value. */
typealias j = IntSize

/** The packed value (width in the high 32 bits, height in the low). */
val IntSize.a: Long get() = packedValue

/** Whether two packed sizes are equal. */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second
