package app.ui.support

import app.collections.replaceInPlace as replaceInList

/** Puts [newItem] in [oldItem]'s place in this list (app.collections' replaceInPlace). */
fun <T> MutableList<T>.replaceInPlace(oldItem: T, newItem: T) = replaceInList(oldItem, newItem)
