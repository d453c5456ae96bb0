package app.ui6

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/** An immutable copy of this list, safe to hold in a screen state (as persistent.toPersistentListCopy). */
fun <T> Iterable<T>.toPersistentListCopy(): PersistentList<T> = toPersistentList()
