package Fe

/**
 * Kotlin's collection builders under the short name that the decompiled code uses (Java sees the
 * members as static methods).
 */
object n_2 {
    /** listOf: a read-only list of [elements], in their order. */
    @JvmStatic
    fun <T> W(vararg elements: T): List<T> = listOf(*elements)
}
