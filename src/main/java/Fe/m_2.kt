package Fe

/**
 * Kotlin's collection functions (CollectionsKt___CollectionsKt) under the short names that the
 * decompiled code calls, as far as the call sites and their comments tell them.
 */
object m_2 {
    /** getOrNull(index). */
    @JvmStatic
    fun s0(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** toMutableList: a copy that the caller may change. */
    @JvmStatic
    fun T0(elements: Collection<*>): MutableList<Any?> = elements.toMutableList()

    /** toList: a read-only copy. */
    @JvmStatic
    fun R0(elements: Iterable<*>): List<Any?> = elements.toList()

    /** plus: the elements of first, then those of second. */
    @JvmStatic
    fun D0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second

    /** take(n): the first n elements. */
    @JvmStatic
    fun L0(elements: Iterable<*>, n: Int): List<Any?> = elements.take(n)

    /** single(): the one element of a list that holds exactly one. */
    @JvmStatic
    fun <T> H0(elements: List<T>): T = elements.single()
}
