/*
 * Wraps a ListIterator and forwards each navigation and index query to it. Because the exposed
 * type is the read-only ListIterator, callers get no set, add or remove through the wrapper.
 */
package app.collections

class ReadOnlyListIterator(delegate: ListIterator<Any?>) : ListIterator<Any?> {
    private val iterator = delegate

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun hasPrevious(): Boolean {
        return iterator.hasPrevious()
    }

    override fun next(): Any? {
        return iterator.next()
    }

    override fun nextIndex(): Int {
        return iterator.nextIndex()
    }

    override fun previous(): Any? {
        return iterator.previous()
    }

    override fun previousIndex(): Int {
        return iterator.previousIndex()
    }
}
