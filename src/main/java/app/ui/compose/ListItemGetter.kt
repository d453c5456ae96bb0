package app.ui.compose

/**
 * The content type of the item at an index of a lazy list built from [items]: every item has the
 * list's default content type, null, so all items share one pool of reusable compositions.
 * [kind] tags the list for its caller.
 */
class ListItemGetter(private val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read like items(list, contentType = { null }) reads it, so a bad index still throws.
        items[index]
        return null
    }
}
