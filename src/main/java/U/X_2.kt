@file:JvmName("X_2IntStateKt")

package U

/** Compose's MutableIntState under its short name. */
typealias X_2 = androidx.compose.runtime.MutableIntState
