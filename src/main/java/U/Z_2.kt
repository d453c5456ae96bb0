package U

/** Compose's MutableState under its short name (the decompiled code names it without a type argument). */
typealias Z_2 = androidx.compose.runtime.MutableState<Any?>

/** Sets the state's value, as the decompiled code writes it through the setter's JVM name. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
