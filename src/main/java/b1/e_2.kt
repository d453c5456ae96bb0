package b1

/** Compose's Dp under its short name; e_2(value) is a Dp of value. */
typealias e_2 = androidx.compose.ui.unit.Dp

/** value: the number of dp. */
val androidx.compose.ui.unit.Dp.a: Float get() = value
