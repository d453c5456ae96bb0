package U

/** Compose's State under its short name (the decompiled code names it without a type argument). */
typealias b1_2 = androidx.compose.runtime.State<Any?>
