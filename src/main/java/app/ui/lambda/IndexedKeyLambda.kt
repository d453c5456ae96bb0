package app.ui.lambda

/** A lazy list's key of the item at an index: [key] of the index and the item of [items] at it. */
class IndexedKeyLambda(val kind: Int, private val key: (Any, Any) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index]!!)!!
}
