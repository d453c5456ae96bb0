package app.ui2

import androidx.compose.runtime.MutableState
import app.download.RelativeTimeFormatter
import app.ui.compose.ListItemGetter
import app.navigation.NavResultHandler2

/**
 * LazyColumn content. When [showFilters] is true, each non-empty label list
 * gets a header item followed by one row per label.
 */
class LazyListBuilder(
    private val labelsA: U.b1_2,
    private val showFilters: Boolean,
    private val labelsB: U.b1_2,
    private val itemsFilter: RelativeTimeFormatter,
    private val scope: NavResultHandler2,
    private val focusManager: l0.g_2,
    private val selectedState: MutableState<Any?>,
) : (B.i_2) -> Unit {

    override fun invoke(listScope: B.i_2) {
        // Both label values must be lists; anything else throws ClassCastException. With an empty
        // list, no header and no rows are added.
        val empty = (labelsA.value as Collection<*>).isEmpty()
        if (!empty && showFilters) {
            listScope.item(content = LabelSectionHeaders.first)
            val filterList = labelsA.value as List<*>
            // Item count equals the list size. The getter kinds 3 and 4 and content kinds 0 and 1
            // tell the two sections apart.
            listScope.items(filterList.size, null, ListItemGetter(filterList, 3)) { LicenseListContent(filterList, itemsFilter, scope, focusManager, selectedState, 0)(this, it) }
        }
        // This check does not depend on the first section, so the second section shows even when
        // the first list is empty.
        if (!(labelsB.value as Collection<*>).isEmpty() && showFilters) {
            listScope.item(content = LabelSectionHeaders.second)
            val filterList2 = labelsB.value as List<*>
            listScope.items(filterList2.size, null, ListItemGetter(filterList2, 4)) { LicenseListContent(filterList2, itemsFilter, scope, focusManager, selectedState, 1)(this, it) }
        }
    }
}
