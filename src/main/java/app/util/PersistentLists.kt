package app.util

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * This list as a PersistentList: the list itself when it already is one, otherwise a copy.
 */
fun <T> List<T>.asPersistentListOrSelf(): PersistentList<T> =
    this as? PersistentList<T> ?: this.toPersistentList()

/**
 * The given list as a PersistentList: the list itself when it already is one, otherwise a copy.
 */
@JvmName("asPersistentListOrSelfOf")
fun <T> asPersistentListOrSelf(list: List<T>): PersistentList<T> = list.asPersistentListOrSelf()
