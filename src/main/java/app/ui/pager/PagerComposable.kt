/*
 * Wraps a call to PagerIndicator in a composable lambda and passes every argument through
 * unchanged and in the same order, so callers can hold the indicator as a value and invoke it
 * later.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import indicator.PagerIndicator

public fun PagerComposable(
    modifier: Modifier,
    pagerState: PagerState,
    pageCount: Int,
    pageSpacing: Dp,
    shape: Shape,
    dotSize: Dp,
    selectedColor: Color,
    unselectedColor: Color,
    orientation: IndicatorOrientation,
    itemContent: ((Int) -> Unit)?
): @Composable () -> Unit = {
    PagerIndicator(modifier, pagerState, pageCount, pageSpacing, shape, dotSize, selectedColor, unselectedColor, orientation, itemContent)
}
