package app.loader

import app.callbacks.ActionDispatcher

internal class GridLoadMoreCollector(
    private val gridState: C.C_2,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = U.d_2.b0(ActionDispatcher(gridState, 21))
        // Mode 1 makes ScrollEndCollector read each value as C.r_2.
        flow.collect(ScrollEndCollector(threshold, 1, onLoadMore))
    }
}
