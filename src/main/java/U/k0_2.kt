package U

/** Compose's CompositionLocalMap under its short name. */
typealias k0_2 = androidx.compose.runtime.CompositionLocalMap
