package A

import app.chat.ChatMessages

/**
 * A lazy list's key of the item at an index (kind 10, app/ui2/ChatListBuilder): [key] of the
 * index and the item of [items] (the room's messages, or a list) at it.
 */
class N0_2(val kind: Int, private val key: Function2<Any, Any, Any?>, private val items: Any) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val list = if (items is ChatMessages) items.items else items as List<*>
        return key(index, list[index]!!)!!
    }
}
