package app.loader

import app.ui2.ListStateProbe

internal class ListLoadMoreCollector(
    private val listState: B.E_2,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = U.d_2.b0(ListStateProbe(listState, 5))
        // Mode 0 makes ScrollEndCollector read each value as B.t_2.
        flow.collect(ScrollEndCollector(threshold, 0, onLoadMore))
    }
}
