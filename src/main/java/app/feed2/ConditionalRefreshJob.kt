/*
 * A coroutine body that scrolls the pager back to its first page, and only when the enabled state
 * reads true at the moment it runs.
 */
package app.feed2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ConditionalRefreshJob(
    private val state: PagerState,
    private val enabledState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabledState.value) {
            state.scrollToPage(0)
        }
    }
}
