/*
 * Pairs a group type with an untyped persistent list of items, giving value equality over both
 * fields.
 */
package app.settings

import kotlinx.collections.immutable.PersistentList

class Group(
    val type: GroupType,
    val items: PersistentList<*>
) {
    /**
     * Hash is type times 31 plus items, so groups that are equal by the method below hash alike.
     */
    override fun hashCode(): Int {
        return type.hashCode() * 31 + items.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false
        if (this.type != other.type) return false
        if (this.items != other.items) return false
        return true
    }

    override fun toString(): String {
        return "Group(type=$type, items=$items)"
    }
}
