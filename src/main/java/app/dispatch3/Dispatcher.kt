/*
 * Keeps a tree of HitNodes under a root ParentNode, plus a LongObjectMap from each pointer id to
 * the nodes on that pointer's path. rebuild clears the map and walks one pointer's ModifierNodes,
 * reusing matching children until the first miss and creating new nodes after it. It can then have
 * each root child prune against the map. dispatch passes an event through every root child in a
 * main pass and then a final pass, between the root's prepareDispatch and finishDispatch. Both
 * methods rely on the field types set by the ShareType constructor.
 */
package app.dispatch3

import app.badge.RedBadgeContinuation
import app.collection.LongArrays
import app.collection.LongKeyedMap
import app.collection.LongObjectMap
import app.collection.ObjectList
import app.collection.TtsAudioContinuation
import app.collections.ArrayHelpers
import app.entry.Entry
import app.hitpath.ParentNode
import app.modifier.ModifierNode
import app.pointer.HitNode
import app.share.ShareType
import app.support.ObjectArrays

class Dispatcher {
    /**
     * Holds the ItemGroups built by the list constructor, or the ShareType that dispatch hands to
     * prepareDispatch.
     */
    val entries: Any
    /**
     * Holds the provider results from the list constructor, or the root ParentNode that rebuild
     * and dispatch cast it to.
     */
    val index: Any
    /**
     * Holds the original entry list, or the pointer-id map that rebuild clears and refills.
     */
    val slots: Any

    /**
     * Walks entryList once in order, and each element must be an Entry or the cast throws. Each
     * provider's provide is called exactly once, so the groups and providers lists line up with
     * entryList by index.
     */
    constructor(entryList: List<*>) {
        slots = entryList
        val groups = ArrayList<Any?>(entryList.size)
        val providers = ArrayList<Any?>(entryList.size)
        entries = groups
        index = providers
        for (i in 0 until entryList.size) {
            val definition = (entryList[i] as Entry).definition
            groups.add(ItemGroup(definition.items as List<*>))
            val provider = (entryList[i] as Entry).provider
            providers.add(provider.provide())
        }
    }

    /**
     * Only instances made here work with rebuild and dispatch, because their casts would throw on
     * the list constructor's fields. The map starts from the shared empty arrays and then gets
     * storage sized for 10 entries.
     */
    constructor(shareType: ShareType) {
        this.entries = shareType
        this.index = ParentNode(2)
        val list = LongObjectMap()
        list.metadata = TtsAudioContinuation.emptyMetadata
        list.keys = LongArrays.empty
        list.values = ObjectArrays.empty
        list.initializeStorage(TtsAudioContinuation.capacityForSize(10))
        slots = list
    }

    /**
     * 为指定指针重建命中路径。
     *
     * 先清空指针到节点的映射，再沿节点列表复用或新建子节点；
     * [parent] 为 true 时，从所有子节点中移除已不在映射里的指针。
     */
    fun rebuild(target: Long, listener: List<*>, parent: Boolean) {
        val root = index as ParentNode
        val array = slots as LongObjectMap
        // 清空映射但保留已分配的存储
        array.size = 0
        // With the shared empty metadata there is no storage to reset, so the marking step is
        // skipped.
        val metadata = array.metadata
        if (metadata !== TtsAudioContinuation.emptyMetadata) {
            ArrayHelpers.fillEmpty(metadata)
            val groups = array.metadata
            val capacity = array.capacity
            // Writes a 255 byte into the metadata at index capacity. For example, with capacity
            // 15, word 15 shr 3 = 1 gets its byte at shift (15 and 7) shl 3 = 56 set.
            val slot = capacity shr 3
            val word = groups[slot]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            groups[slot] = (word and sentinel.inv()) or sentinel
        }
        // Values are nulled up to capacity. Since size is now 0, the growth limit becomes the full
        // limit for this capacity.
        ArrayHelpers.fill(array.values, null, 0, array.capacity)
        array.growthLimit = TtsAudioContinuation.growthLimitFor(array.capacity) - array.size

        val size = listener.size
        var parentNode: ParentNode = root
        // While merging, each ModifierNode is matched against the current node's children, and the
        // first miss ends matching for the rest of the list. With an existing path A→B, the list
        // [A, B, C] reuses A and B and adds C under B. The list [A, X, B] reuses A, then creates X
        // under it and a fresh B under X.
        var merging = true
        for (i in 0 until size) {
            val modifierNode = listener[i] as ModifierNode
            if (merging) {
                var found: HitNode? = null
                val children = parentNode.children
                val count = children.size
                if (count > 0) {
                    val content = children.content
                    var j = 0
                    do {
                        val child = content[j] as HitNode
                        // Matching uses ==, so ModifierNode equality decides reuse, and the first
                        // equal child wins.
                        if (child.modifierNode == modifierNode) {
                            found = child
                            break
                        }
                        j++
                    } while (j < count)
                }
                if (found != null) {
                    // A reused node is marked retained and gets the pointer id. It is then
                    // appended to the pointer's hit list, so that list follows the path from the
                    // root downward.
                    found.isRetained = true
                    found.pointerIds.add(target)
                    var hits = array.get(target)
                    if (hits == null) {
                        hits = ObjectList()
                        array.set(target, hits)
                    }
                    (hits as ObjectList).add(found)
                    parentNode = found
                    continue
                }
                // Falls through to create a new node for this same ModifierNode.
                merging = false
            }
            val node = HitNode(modifierNode)
            node.pointerIds.add(target)
            var hits = array.get(target)
            if (hits == null) {
                hits = ObjectList()
                array.set(target, hits)
            }
            (hits as ObjectList).add(node)
            // The new node is attached under the current parent and becomes the parent for the
            // next element.
            parentNode.children.add(node)
            parentNode = node
        }

        // Because the map was cleared above, target is the only key this call inserts. For each
        // occupied entry, every root child is called with retainOnly for that pointer id and its
        // node list.
        if (parent) {
            val keys = array.keys
            val values = array.values
            val groups = array.metadata
            val lastIndex = groups.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = groups[i]
                    // 跳过全部为空的组，只处理已占用的槽位
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // This is 8 for every group before lastIndex and 7 for the group at
                        // lastIndex. The top bit of (i - lastIndex).inv() is 0 when i < lastIndex
                        // and 1 when i == lastIndex.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // A slot is handled only when its low metadata byte is below 128, and
                            // the word is shifted right one byte per slot.
                            if ((word and 0xffL) < 128L) {
                                val slot = (i shl 3) + j
                                val pointerId = keys[slot]
                                val nodes = values[slot] as ObjectList
                                val children = root.children
                                val count = children.size
                                if (count > 0) {
                                    val content = children.content
                                    var k = 0
                                    do {
                                        (content[k] as HitNode).retainOnly(pointerId, nodes)
                                        k++
                                    } while (k < count)
                                }
                            }
                            word = word shr 8
                        }
                        // A count below 8 means the last group has just been scanned, so the walk
                        // ends here.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    // This is reached for the last group when the check above skipped it as having
                    // no slot to scan.
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Returns false at once, without calling finishDispatch, when the root's prepareDispatch
     * refuses. Otherwise it returns true if any root child handled the event in either pass.
     */
    fun dispatch(
        e: RedBadgeContinuation,
        ok: Boolean
    ): Boolean {
        var didConsume: Boolean
        val root = index as ParentNode

        if (!root.prepareDispatch(e.changes as LongKeyedMap, entries as ShareType, e, ok)) {
            return false
        }

        didConsume = false
        val children = root.children
        val count = children.size
        // Every child receives dispatchMain even after one has handled the event, since there is
        // no early exit.
        if (count > 0) {
            val content = children.content
            var i = 0
            var received = false
            do {
                val node = content[i] as HitNode
                val handled = node.dispatchMain(e, ok)
                received = if (handled) true else received
                if (received) {
                    didConsume = true
                }
                i++
            } while (i < count)
        }

        // The child count is read again, so the final pass uses the list as it stands after the
        // main pass.
        val finalCount = children.size
        if (finalCount > 0) {
            val list = children.content
            var consumed = false
            var i = 0
            do {
                val node = list[i] as HitNode
                val handled = node.dispatchFinal(e)
                consumed = if (handled) true else consumed
                if (consumed) {
                    didConsume = true
                }
                i++
            } while (i < finalCount)
        }

        // finishDispatch runs only on the path where prepareDispatch returned true, after both
        // passes have finished.
        root.finishDispatch(e)
        return didConsume
    }
}
