/*
 * Exposes ContentItem.contentKey as a property reference: INSTANCE names the getter, and get casts
 * its receiver to ContentItem, throwing ClassCastException for any other type.
 */
package app.character.ui2

import kotlin.jvm.internal.PropertyReference1Impl

import state.ContentItem

class ContentKeyProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = ContentKeyProperty(ContentItem::class.java, "contentKey", "getContentKey()Ljava/lang/String;", 0)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as ContentItem).contentKey
    }
}
