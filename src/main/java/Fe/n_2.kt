package Fe

/** Kotlin's collections (CollectionsKt) under the short name that the decompiled code calls: W is listOf. */
object n_2 {
    @JvmStatic
    fun <T> W(vararg elements: T): List<T> = listOf(*elements)
}
