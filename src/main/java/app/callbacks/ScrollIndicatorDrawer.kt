/*
 * Draws a list's content and then a light gray rounded scroll indicator along its right edge. The
 * first visible index, scroll offset, item count and alpha are read from states filled elsewhere.
 * The indicator appears only when the list has items and is either scrolling or still has an alpha
 * above zero. Its top comes from a scaled scroll position, its width from indicatorWidth in dp,
 * and its height from indicatorHeight in pixels.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

public class ScrollIndicatorDrawer(
  public val lazyListState: LazyListState,
  public val scrollScale: Float,
  public val visibleCount: Int,
  public val totalSize: Float,
  public val indicatorWidth: Dp,
  public val indicatorHeight: Float,
  public val itemCountState: MutableIntState,
  public val alphaState: State<Float>,
  public val firstVisibleItemIndexState: MutableIntState,
  public val firstVisibleItemScrollOffsetState: MutableIntState,
) : Function1<ContentDrawScope, Unit> {
  public open override fun invoke(drawScope: ContentDrawScope) {
    // Content is drawn first so the indicator sits on top of it. An empty list draws content only.
    drawScope.drawContent()
    if (itemCountState.intValue > 0) {
      var corner = CornerRadius(20.0f, 20.0f)
      val isScrolling = lazyListState.isScrollInProgress
      // The alpha check lets the indicator stay visible while it fades after scrolling stops.
      if (isScrolling || alphaState.value > 0.0f) {
        var itemOffset: Float
        val firstIndex = firstVisibleItemIndexState.intValue
        // For the first item only its pixel offset counts. After that, each earlier item adds
        // scrollScale.
        if (firstIndex == 0) {
          itemOffset = firstVisibleItemScrollOffsetState.intValue.toFloat()
        } else {
          val scrollOffset = firstVisibleItemScrollOffsetState.intValue
          val indexWeight = firstIndex * this@ScrollIndicatorDrawer.scrollScale
          itemOffset = scrollOffset + indexWeight
        }
        // Example: index 2, scrollScale 100 and offset 30 give an itemOffset of 230. With
        // visibleCount 5 and totalSize 2000, the top is 5 × 230 / 2000 = 0.575 px.
        val scrollFraction = (visibleCount * itemOffset) / this@ScrollIndicatorDrawer.totalSize
        val color = androidx.compose.ui.graphics.Color.LightGray
        // Placing the left edge one indicator width in from the right keeps the bar flush with the
        // right edge.
        val left =
          drawScope.size.width - with(drawScope) { this@ScrollIndicatorDrawer.indicatorWidth.toPx() }
        val topLeft = Offset(left, scrollFraction)
        val widthPx = with(drawScope) { this@ScrollIndicatorDrawer.indicatorWidth.toPx() }
        drawScope.drawRoundRect(
          color = color,
          topLeft = topLeft,
          size = Size(widthPx, this@ScrollIndicatorDrawer.indicatorHeight),
          cornerRadius = corner,
          alpha = alphaState.value,
        )
      }
    }
  }
}
