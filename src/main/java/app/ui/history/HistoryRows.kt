package app.ui.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui2.ElectricHistoryRow
import com.prinovio.loki.domain.monetize.model.ElectricHistory

/** The energy history's row of the change at an index of [entries] (app/ui2/HistoryListBuilder). */
class HistoryRowContent(private val entries: List<*>, val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val history = entries[index] as ElectricHistory
        U.callComposable(composer) { ElectricHistoryRow(history) }
    }
}

/** The key of a history item (index, item): an energy change's id, any other item's index. */
class KeySelector(val kind: Int) : (Any, Any) -> Any? {
    override fun invoke(index: Any, item: Any): Any? = (item as? ElectricHistory)?.id ?: index
}
