package app.ui.adapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.history.HistoryRowContent

/*
 * A lazy list's per-index lambdas over a list of items, as app/ui2/HistoryListBuilder builds them
 * ([kind] tags the list for its caller).
 */

/** The content type of the item at an index: null, the list's one pool, as ListItemGetter gives it. */
class ContentTypeLambda(private val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/**
 * The row of the item at an index of [items]: an energy change as the history shows it
 * ([HistoryRowContent]), any other item as its text.
 */
class ItemContentLambda(private val items: List<*>, private val keys: List<*>, val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        if (item is com.prinovio.loki.domain.monetize.model.ElectricHistory) {
            HistoryRowContent(items, kind).invoke(scope, index, composer, changed)
        } else {
            U.callComposable(composer) { Text(item.toString(), Modifier.fillMaxWidth().padding(16.dp), color = Color.White) }
        }
    }
}
