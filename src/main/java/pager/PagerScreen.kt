/*
 * Shows a full-screen black pager over any list, one page per item, with the item's toString
 * centred in white and a Close label in the top-right corner. The plain overload taking a composer
 * forces that composer non-null and runs the @Composable overload through callComposable.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import U.callComposable

/** [PagerScreen] as its restart lambda (unnamed.ComposableWrapper) calls it, with an explicit composer. */
fun PagerScreen(
    initialPage: Int,
    items: List<*>,
    onClose: () -> Unit,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = callComposable(composer!!) {
    PagerScreen(initialPage, items, onClose, modifier)
}

/** A full-screen pager over [items] from [initialPage], each page its item's text; Close calls [onClose]. */
@Composable
@JvmName("PagerScreenContent")
fun PagerScreen(initialPage: Int, items: List<*>, onClose: () -> Unit, modifier: Modifier) {
    // The page count is items.size, read through a lambda. An empty list gives no pages, and then
    // only Close shows.
    val state = rememberPagerState(initialPage) { items.size }
    Box(modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state, Modifier.fillMaxSize()) { page ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(items[page].toString(), color = Color.White)
            }
        }
        // Close is placed after the pager in the same Box, so it draws on top of the pages and
        // receives taps in that corner first.
        Text("Close", color = Color.White, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).clickable(onClick = onClose))
    }
}
