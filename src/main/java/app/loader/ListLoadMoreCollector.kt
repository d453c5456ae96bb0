/*
 * Applies the same load-more test as the grid collector, but the flow's values come from
 * ListStateProbe built with listState and 5. ScrollEndCollector casts each value to
 * LazyListLayoutInfo, so the probe has to yield that type.
 */
package app.loader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.ui2.ListStateProbe

internal class ListLoadMoreCollector(
    private val listState: LazyListState,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = snapshotFlow(ListStateProbe(listState, 5))
        // Mode 0 makes ScrollEndCollector read each value as LazyListLayoutInfo.
        flow.collect(ScrollEndCollector(threshold, 0, onLoadMore))
    }
}
