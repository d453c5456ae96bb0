/*
 * Reads one piece of a LazyListState on each invocation, chosen by mode: a boolean, layout info,
 * an index, or a pair of last visible index (0 when none is visible) and total item count; any
 * other mode returns layout info.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState

/**
 * [mode] 에 따라 [lazyListState] 의 스크롤·레이아웃 정보를 읽어옵니다.
 */
class ListStateProbe(
    private val lazyListState: LazyListState,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> lazyListState.firstVisibleItemIndex == 0
        1 -> lazyListState.firstVisibleItemScrollOffset == 0
        2 -> lazyListState.layoutInfo
        3 -> {
            val first =
                lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val last = lazyListState.layoutInfo.totalItemsCount
            first to last
        }

        4 -> lazyListState.firstVisibleItemIndex
        else -> lazyListState.layoutInfo
    }
}
