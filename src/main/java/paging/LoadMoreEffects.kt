package paging

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import U.callComposable

/** The next page asked for when a grid is scrolled to its end. */
object LoadMoreEffects {
    /**
     * Runs [onLoadMore] each time the last item shown comes within [buffer] items of the grid's
     * last item.
     */
    @JvmStatic
    fun LoadMoreEffect(state: LazyGridState, buffer: Int, onLoadMore: Function0<*>, composer: Composer, changed: Int) {
        callComposable(composer) {
            LaunchedEffect(state) {
                snapshotFlow {
                    val info = state.layoutInfo
                    val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                    info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - buffer
                }.distinctUntilChanged().filter { it }.collect { onLoadMore() }
            }
        }
    }
}
