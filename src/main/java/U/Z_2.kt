package U

/** Compose's MutableState under its short name (the decompiled code names it without a type argument). */
typealias Z_2 = androidx.compose.runtime.MutableState<Any?>
