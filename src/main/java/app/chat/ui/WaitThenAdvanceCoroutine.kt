/*
 * Suspends while the pager animates one page forward from whichever page is current when it is
 * called.
 */
package app.chat.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class WaitThenAdvanceCoroutine(private val pager: PagerState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        pager.animateScrollToPage(pager.currentPage + 1)
    }
}
