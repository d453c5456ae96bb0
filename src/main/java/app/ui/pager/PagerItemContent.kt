/*
 * Produces the item block that draws one indicator dot for each list index. It marks the current
 * page and works out whether the dot sits at the start or end edge of a window of visibleCount
 * dots around that page. PageGraphicsLayer then uses these flags to scale the dot. The dot is
 * clipped, sized and filled with the selected or unselected colour, and it becomes clickable only
 * when itemContent is given.
 */
package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

internal fun PagerItemContent(
    currentIndex: Int,
    visibleCount: Int,
    itemCount: Int,
    shape: Shape,
    dotSize: Dp,
    selectedColor: Color,
    unselectedColor: Color,
    itemContent: ((Int) -> Unit)?
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val isCurrentPage = index == currentIndex
    val half = visibleCount / 2
    val beyondFirstWindow = currentIndex < half && index >= visibleCount - 1
    // Items at the edges of the visible window are shown smaller
    val isNearEnd = beyondFirstWindow ||
        (currentIndex >= half && index >= currentIndex + half && index < itemCount - half + 1)
    val isNearStart = index <= currentIndex - half && currentIndex > half && index < itemCount - visibleCount + 1
    var clickModifier: Modifier = Modifier
    val layerBlock = remember(isCurrentPage, isNearStart, isNearEnd) {
        // With visibleCount 5 and current page 0, half is 2, so every dot from index 4 on is near
        // the end and is drawn at 0.6.
        PageGraphicsLayer(isCurrentPage, isNearStart, isNearEnd)
    }
    val dotModifier = Modifier.graphicsLayer(layerBlock)
        .clip(shape)
        .size(dotSize)
        .background(if (isCurrentPage) selectedColor else unselectedColor, shape)
    if (itemContent != null) {
        // Keyed on itemContent and index, so the click lambda is kept across recompositions.
        val onClick = remember(itemContent, index) { { itemContent(index) } }
        clickModifier = clickModifier.clickable(onClick = onClick)
    }
    Box(dotModifier.then(clickModifier))
}
