/*
 * Watches the grid's layout info as a snapshot flow, which emits each time it changes, and lets
 * ScrollEndCollector call onLoadMore when a layout puts the last visible item within threshold of
 * the end.
 */
package app.loader

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

internal class GridLoadMoreCollector(
    private val gridState: LazyGridState,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = snapshotFlow { gridState.layoutInfo }
        // Mode 1 makes ScrollEndCollector read each value as LazyGridLayoutInfo.
        flow.collect(ScrollEndCollector(threshold, 1, onLoadMore))
    }
}
