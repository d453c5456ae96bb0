package app.callbacks

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the list's scroll position and item counts into the given states on each layout change,
 * for the scroll indicator to draw from.
 */
class PositionCollector(
    private val lazyListState: LazyListState,
    private val firstVisibleItemIndexState: MutableIntState,
    private val firstVisibleItemScrollOffsetState: MutableIntState,
    private val itemCountState: MutableIntState,
    private val visibleCountState: MutableIntState,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val layoutInfo = value as LazyListLayoutInfo
        firstVisibleItemIndexState.intValue = lazyListState.firstVisibleItemIndex
        firstVisibleItemScrollOffsetState.intValue = lazyListState.firstVisibleItemScrollOffset
        itemCountState.intValue = layoutInfo.totalItemsCount
        visibleCountState.intValue = layoutInfo.visibleItemsInfo.size
    }
}
