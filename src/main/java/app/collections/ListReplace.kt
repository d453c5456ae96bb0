package app.collections

/**
 * Replaces the first element equal to [oldItem] with [newItem]; the list stays as it is when no
 * element matches.
 */
fun <T> MutableList<T>.replaceInPlace(oldItem: T, newItem: T) {
    val index = indexOf(oldItem)
    if (index >= 0) {
        set(index, newItem)
    }
}

/**
 * A copy of this list with the first element equal to [oldItem] replaced by [newItem]; the list
 * itself when nothing matches or [newItem] is null.
 */
fun <T : Any> List<T>.replacing(oldItem: T?, newItem: T?): List<T> {
    val index = if (oldItem == null) -1 else indexOf(oldItem)
    if (index < 0 || newItem == null) return this
    return toMutableList().also { it[index] = newItem }
}
