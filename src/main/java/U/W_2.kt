@file:JvmName("W_2FloatStateKt")

package U

/** Compose's MutableFloatState under its short name. */
typealias W_2 = androidx.compose.runtime.MutableFloatState
