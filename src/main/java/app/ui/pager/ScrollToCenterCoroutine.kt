/*
 * Returns a coroutine block that animates the dot list so the current page's item sits in the
 * middle of the viewport. It uses the viewport width for horizontal lists and the height for
 * vertical ones.
 */
package app.ui.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun ScrollToCenterCoroutine(
    listState: LazyListState,
    itemSizePx: Float,
    orientation: IndicatorOrientation,
    currentPageState: MutableState<Int>
): suspend CoroutineScope.() -> Unit = {
    val viewportSize = listState.layoutInfo.viewportSize
    // Negative offset that puts the current item in the middle of the viewport
    val offset = if (currentPageState.value == 0) 0 else (itemSizePx / 2 - viewportSize.width / 2).toInt()
    if (orientation == IndicatorOrientation.Horizontal) {
        // With a 20px item and a 200px viewport, the offset is 10 - 100 = -90, so the item spans
        // 90 to 110px. Page 0 keeps offset 0.
        listState.animateScrollToItem(currentPageState.value, offset)
    } else {
        val index = currentPageState.value
        listState.animateScrollToItem(index, (itemSizePx / 2 - viewportSize.height / 2).toInt())
    }
}
