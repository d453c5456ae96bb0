/*
 * Collects changes to a persistent hash trie and turns them back into an immutable snapshot. It
 * starts from a PersistentMapSnapshot's node and entry count. put, removeKey, remove and putAll
 * each replace root with the node their trie call returns. count tracks the size and bumps
 * modCount whenever it is assigned. The builder passes itself into those trie calls, and put and
 * removeKey read oldValue back afterwards. build compares root with the last snapshot's node to
 * decide whether a new snapshot is needed.
 */
package app.cache

import app.immutablemap.ImmutableHashMap
import app.immutablemap.MapEntries
import app.immutablemap.TrieNode
import app.mapviews.MapValues
import app.mutability.MutationOwnership
import app.mutability.SizeCounter

@PublishedApi
internal class PersistentHashMapBuilder<K, V>(
    snapshot: PersistentMapSnapshot<K, V>,
) : AbstractMutableMap<K, V>() {
    override val size: Int get() = count
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntries(0, this)

    /**
     * Every assignment increments modCount, even one that keeps the same value; putAll avoids the
     * assignment when the size is unchanged.
     */
    var count: Int = snapshot.entryCount
        set(value) {
            field = value
            modCount++
        }

    @JvmName(name = "build")
    fun build(): PersistentMapSnapshot<K, V> {
        // A new snapshot and a fresh MutationOwnership are made only when root differs from the
        // stored snapshot's node. Otherwise the stored snapshot is returned, so repeated builds
        // with no changes give the same instance.
        val built =
            if (root !== snapshot.node) {
                ownership = MutationOwnership()
                PersistentMapSnapshot(root, count)
            } else {
                snapshot
            }
        snapshot = built
        return built
    }

    override fun clear() {
        root = TrieNode.e
        count = 0
    }

    override fun containsKey(key: K): Boolean =
        root.d(key.hashCode(), 0, key)

    override fun containsValue(value: V): Boolean =
        super.containsValue(value)

    override fun get(key: K): V? =
        root.g(key.hashCode(), 0, key)

    override val keys: MutableSet<K> get() = MapEntries(1, this)
    override fun put(key: K, value: V): V? {
        // Cleared first so that a value left by an earlier call is not returned; the result is
        // whatever the trie call, which is given this builder, leaves in oldValue.
        oldValue = null
        root =
            root.l(
                key.hashCode(),
                key,
                value,
                0,
                this,
            )
        return oldValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun putAll(from: Map<out K, V>) {
        val impl =
            from as? ImmutableHashMap<K, V>
                ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (impl != null) {
            val counter = SizeCounter()
            val oldSize = size
            root =
                root.m(
                    impl.node as TrieNode<K, V>,
                    0,
                    counter,
                    this,
                )
            // Example: 5 entries here, 3 in the incoming map and a counter.count of 1 give 5 + 3 -
            // 1 = 7.
            val newSize = oldSize + impl.entryCount - counter.count
            if (oldSize != newSize) {
                count = newSize
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? = removeKey(key as K)

    override val values: MutableCollection<V>
        get() = MapValues(this)

    fun removeKey(key: K): V? {
        oldValue = null
        val newNode =
            root.n(key.hashCode(), key, 0, this)
        // A null node from the trie call is replaced by TrieNode.e, so root never becomes null.
        root = (newNode ?: TrieNode.e)
        return oldValue
    }

    fun containsNode(key: Any?): Boolean =
        root.d(key.hashCode(), 0, key)

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        val newNode =
            root.o(
                key.hashCode(),
                key,
                value,
                0,
                this,
            )
        root = (newNode ?: TrieNode.e)
        // Success is judged only by whether size changed during the trie call.
        return oldSize != size
    }

    var modCount: Int = 0

    var oldValue: V? = null

    var root: TrieNode<K, V> = snapshot.node

    var snapshot: PersistentMapSnapshot<K, V> = snapshot

    var ownership = MutationOwnership()

    override fun getOrDefault(key: K, defaultValue: V): V {
        return super.getOrDefault(key, defaultValue)
    }

    fun getValue(key: K): V? =
        root.g(key.hashCode(), 0, key)
}
