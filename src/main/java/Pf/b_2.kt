package Pf

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/** kotlinx.collections.immutable's extensions under the short names that the decompiled code calls. */
object b_2 {
    /** toImmutableList. */
    @JvmStatic
    fun V(elements: Iterable<*>): ImmutableList<Any?> = elements.toImmutableList()

    /** toPersistentList. */
    @JvmStatic
    fun M(elements: Iterable<*>): PersistentList<Any?> = elements.toPersistentList()
    /** persistentListOf(elements). */
    @JvmStatic
    fun M(elements: Array<*>): PersistentList<Any?> = elements.toList().toPersistentList()
}
