/*
 * A single iterator type that runs in one of three modes, each fixed by the constructor used.
 * Modes 0 and 1 forward hasNext and next to a plain iterator and refuse remove. Mode 2 casts its
 * iterator to BuilderEntriesIterator and forwards all three calls to it, including remove. Mode 1
 * iterates an ItemGroup's items.
 */
package app.collections

import container.ItemGroup
import immutable.BuilderEntriesIterator
import immutable.MutableEntriesNodeIterator
import immutable.NodeIterator
import app.cache.PersistentHashMapBuilder

class ReadOnlyIterator : MutableIterator<Any?> {
    /**
     * Mode tag read by every method: 0 wraps the given iterator, 1 iterates an ItemGroup's items,
     * 2 walks a PersistentHashMapBuilder's entries.
     */
    private val i: Int
    private val iterator: Iterator<Any?>

    constructor(delegate: Iterator<Any?>) {
        i = 0
        iterator = delegate
    }

    override fun hasNext(): Boolean {
        when (i) {
            0 -> return iterator.hasNext()
            1 -> return iterator.hasNext()
            else -> return (iterator as BuilderEntriesIterator).hasNext
        }
    }

    override fun next(): Any? {
        when (i) {
            0 -> return iterator.next()
            1 -> return iterator.next()
            else -> return (iterator as BuilderEntriesIterator).next()
        }
    }

    /**
     * Only mode 2 passes removal through; modes 0 and 1 throw.
     */
    override fun remove() {
        when (i) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> (iterator as BuilderEntriesIterator).remove()
        }
    }

    constructor(itemGroup: ItemGroup) {
        i = 1
        iterator = itemGroup.items.iterator()
    }

    constructor(persistentHashMapBuilder: PersistentHashMapBuilder) {
        i = 2
        iterator = BuilderEntriesIterator(persistentHashMapBuilder, Array<NodeIterator>(8) { MutableEntriesNodeIterator(this) })
    }
}
