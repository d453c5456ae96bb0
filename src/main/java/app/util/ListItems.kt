package app.util

/**
 * A copy of [items] with the first element equal to [oldItem] replaced by [newItem]; [items]
 * itself when none matches.
 */
fun <T> withReplacedItem(items: List<T>, oldItem: T, newItem: T): List<T> {
    val index = items.indexOf(oldItem)
    if (index < 0) return items
    return items.toMutableList().also { it[index] = newItem }
}

/** Replaces the first element of [items] equal to [oldItem] by [newItem], if there is one. */
fun <T> replaceItem(items: MutableList<T>, oldItem: T, newItem: T) {
    val index = items.indexOf(oldItem)
    if (index >= 0) {
        items[index] = newItem
    }
}
