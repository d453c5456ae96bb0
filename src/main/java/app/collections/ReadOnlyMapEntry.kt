/*
 * Reads key and value from the wrapped entry on each access and exposes no setValue.
 */
package app.collections

class ReadOnlyMapEntry(delegate: Map.Entry<Any?, Any?>) : Map.Entry<Any?, Any?> {
    private val entry = delegate

    override val key: Any?
        get() = entry.key

    override val value: Any?
        get() = entry.value
}
