package app.ui.support

import app.collections.replaceInPlace as replaceFirst

/**
 * Replaces [oldItem] with [newItem] in place ([app.collections.replaceInPlace]); a null item
 * (none found, or no copy made) leaves the list as it is.
 */
fun <T : Any> MutableList<T>.replaceInPlace(oldItem: T?, newItem: T?) {
    if (oldItem != null && newItem != null) replaceFirst(oldItem, newItem)
}
