/*
 * Draws a pager's page indicator as a lazy row or column of dots that the user cannot scroll by
 * hand. Each change of the pager's page is copied into local state and passed to
 * ScrollToCenterCoroutine, together with the shared list state and the dot size in pixels. The
 * dots themselves read the pager directly.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.ui.pager.IndicatorOrientation
import app.ui.pager.ScrollToCenterCoroutine

/**
 * One dot per page in a row or a column, the current page's dot in [selectedColor]; the list
 * scrolls so that the current dot stays in view. A tap on a dot calls [itemContent] with its
 * index, when given.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier,
    pagerState: PagerState,
    pageCount: Int,
    pageSpacing: Dp,
    shape: Shape,
    dotSize: Dp,
    selectedColor: Color,
    unselectedColor: Color,
    orientation: IndicatorOrientation,
    itemContent: ((Int) -> Unit)?,
) {
    val listState = rememberLazyListState()
    // remember keeps this first value across recompositions, and only the effect below updates it.
    val currentPage = remember { mutableIntStateOf(pagerState.currentPage) }
    // For example, 8.dp at density 2.5 gives 20f.
    val itemSizePx = with(LocalDensity.current) { dotSize.toPx() }
    // Keyed on the page, so a new page cancels the running scroll and starts another.
    LaunchedEffect(pagerState.currentPage) {
        currentPage.value = pagerState.currentPage
        ScrollToCenterCoroutine(listState, itemSizePx, orientation, currentPage).invoke(this)
    }
    // Reads pagerState.currentPage rather than the local copy, so the highlight moves on
    // recomposition even before the effect has run.
    val dot: @Composable (Int) -> Unit = { index ->
        val color = if (index == pagerState.currentPage) selectedColor else unselectedColor
        val tap = if (itemContent != null) Modifier.clickable { itemContent(index) } else Modifier
        Box(Modifier.size(dotSize).clip(shape).background(color).then(tap))
    }
    when (orientation) {
        // Scrolling by touch is off, so the list moves only through listState.
        IndicatorOrientation.Horizontal -> LazyRow(
            modifier = modifier,
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(pageSpacing),
            userScrollEnabled = false,
        ) {
            // Dots follow pageCount as given, and 0 draws none.
            items(pageCount) { index -> dot(index) }
        }

        IndicatorOrientation.Vertical -> LazyColumn(
            modifier = modifier,
            state = listState,
            verticalArrangement = Arrangement.spacedBy(pageSpacing),
            userScrollEnabled = false,
        ) {
            items(pageCount) { index -> dot(index) }
        }
    }
}
