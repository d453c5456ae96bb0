/*
 * Holds the load-more test shared by lazy lists and grids. Mode 0 reads each emitted value as
 * LazyListLayoutInfo and any other mode reads it as LazyGridLayoutInfo; both branches then apply
 * the same rule.
 */
package app.loader

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollEndCollector(
    private val threshold: Int,
    private val mode: Int,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Any?> {
    // Requests more items once the last visible index gets close to the item count.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as LazyListLayoutInfo
                val positions = state.visibleItemsInfo
                // An empty viewport gives 0 here, but the null check below then skips the call.
                val lastVisible = positions.lastOrNull()?.index ?: 0
                val totalItems = state.totalItemsCount
                // Example: threshold 3 with 20 items fires once the last visible index reaches 17.
                // The second test still fires at index 19 when threshold is 0 or negative. The
                // call repeats on every emitted layout while the condition holds, so onLoadMore
                // may run several times before new items arrive.
                if (lastVisible >= totalItems - threshold || lastVisible >= totalItems - 1) {
                    if (positions.lastOrNull() != null) onLoadMore()
                }
            }

            else -> {
                val state = value as LazyGridLayoutInfo
                val positions = state.visibleItemsInfo
                val lastVisible = positions.lastOrNull()?.index ?: 0
                val totalItems = state.totalItemsCount
                if (lastVisible >= totalItems - threshold || lastVisible >= totalItems - 1) {
                    if (positions.lastOrNull() != null) onLoadMore()
                }
            }
        }
    }
}
