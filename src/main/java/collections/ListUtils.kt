package collections

/** Kotlin's collection operators plus and minus under the names that decompiled Java calls. */
object ListUtils {
    /** A new list of [collection]'s elements and then [element]. */
    @JvmStatic
    fun <T> plus(collection: Collection<T>, element: T): List<T> = collection + element

    /** A new list of [iterable]'s elements without the first that equals [element]. */
    @JvmStatic
    fun <T> minus(iterable: Iterable<T>, element: T): List<T> = iterable - element
}
