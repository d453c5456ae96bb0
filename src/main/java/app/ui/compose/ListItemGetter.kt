package app.ui.compose

/**
 * The content type of the item at an index of a lazy list built from [items]: every item has the
 * list's default content type, null, so all items share one pool of reusable compositions.
 * [kind] tags the list for its caller.
 */
class ListItemGetter(private val items: List<*>, val kind: Int) : (Int) -> kotlin.reflect.KClassifier?, () -> kotlin.reflect.KClassifier? {
    override fun invoke(index: Int): kotlin.reflect.KClassifier? {
        // Read like items(list, contentType = { null }) reads it, so a bad index still throws.
        items[index]
        return null
    }

    /**
     * The classifier of the first of [items], the type arguments of an array type (app/ui2/ChatItemMapper
     * kinds 1 and 2 hand it on as the array's element class).
     */
    override fun invoke(): kotlin.reflect.KClassifier? = (items[0] as kotlin.reflect.KType).classifier
}
