/*
 * Adds history rows to a lazy list scope, with the kind choosing how. Kind 0 groups
 * ElectricHistory entries by the first ten characters of createdAt. It then emits each group's
 * rows followed by a date separator item. Any other kind emits the whole list as one keyed run of
 * items.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.adapter.ContentTypeLambda
import app.ui.adapter.ItemContentLambda
import app.ui.history.HistoryRowContent
import app.ui.history.KeySelector
import app.ui.lambda.IndexedKeyLambda
import com.prinovio.loki.domain.monetize.model.ElectricHistory
import kotlinx.collections.immutable.ImmutableList

class HistoryListBuilder(
    @JvmField val items: ImmutableList<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val scope = value as LazyListScope
        when (kind) {
            0 -> {
                // group the entries by the date part of their timestamp, keeping their order
                val byDate = LinkedHashMap<String, MutableList<Any?>>()
                for (item in items) {
                    // createdAt must have at least ten characters, or substring throws. Entries
                    // whose first ten characters match land in one group.
                    val date = (item as ElectricHistory).createdAt.substring(0, 10)
                    // The LinkedHashMap keeps groups in first-seen order and rows in input order.
                    // For example, prefixes A, B, A, A, B give group A with 3 rows, then group B
                    // with 2.
                    byDate.getOrPut(date) { ArrayList() }.add(item)
                }
                for ((_, entries) in byDate) {
                    val size = entries.size
                    val contentType = ContentTypeLambda(entries, 5)
                    val rowContent = HistoryRowContent(entries, 1)
                    scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, rowContent))
                    // The separator follows each group's rows, so the last group also ends with
                    // one.
                    scope.item(content = HistoryListSingletons.dateSeparator)
                }
            }
            else -> {
                val keySelector = KeySelector(0)
                val list = items
                val size = list.size
                val key = IndexedKeyLambda(24, keySelector, list)
                val contentType = ContentTypeLambda(list, 7)
                val itemContent = ItemContentLambda(list, list, 3)
                // Rows get stable keys from the key lambda here, unlike the grouped branch, which
                // passes a null key and so keys rows by position.
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent))
            }
        }
        return Unit
    }
}
