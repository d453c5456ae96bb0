package U

/** Compose's State under its short name (the decompiled code names it without a type argument). */
typealias b1_2 = androidx.compose.runtime.State<Any?>

/** The state's value, as the decompiled code reads it through the getter's JVM name. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
