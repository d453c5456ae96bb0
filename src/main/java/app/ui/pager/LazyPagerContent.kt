/*
 * Builds the LazyListScope block that fills a dot indicator list with itemCount items, each drawn
 * by the block PagerItemContent returns. It reads the current page from the shared MutableState
 * and passes that page, together with the styling and click arguments, to every item. The id picks
 * the branch: 0 for the horizontal list and any other value for the vertical one. Both branches
 * make the same call.
 */
package app.ui.pager

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal fun LazyPagerContent(
    itemCount: Int,
    visibleCount: Int,
    shape: Shape,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Dp,
    itemContent: ((Int) -> Unit)?,
    currentPageState: MutableState<Int>,
    id: Int
): LazyListScope.() -> Unit = {
    when (id) {
        // Content of the horizontal list
        0 -> {
            // The page is read once each time this block runs and is passed by value to every
            // item.
            val currentIndex = currentPageState.value
            items(
                itemCount,
                itemContent = PagerItemContent(
                    currentIndex,
                    visibleCount,
                    itemCount,
                    shape,
                    dotSize,
                    selectedColor,
                    unselectedColor,
                    itemContent
                )
            )
        }
        // Content of the vertical list
        else -> {
            val currentIndex = currentPageState.value
            items(
                itemCount,
                itemContent = PagerItemContent(
                    currentIndex,
                    visibleCount,
                    itemCount,
                    shape,
                    dotSize,
                    selectedColor,
                    unselectedColor,
                    itemContent
                )
            )
        }
    }
}
