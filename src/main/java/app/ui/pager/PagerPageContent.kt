/*
 * Wraps page content so an index at or past pageCount is reduced modulo pageCount; with 3 pages,
 * index 7 shows page 1.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal fun PagerPageContent(
    pageCount: Int,
    content: @Composable PagerScope.(Int) -> Unit
): @Composable PagerScope.(Int) -> Unit = { index ->
    // Pages repeat every pageCount pages
    val mapped = if (index >= pageCount) index % pageCount else index
    content(mapped)
}
