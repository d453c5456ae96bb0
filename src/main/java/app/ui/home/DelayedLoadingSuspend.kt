/*
 * A coroutine body that sets the loading flag, waits 700 ms and then jumps the shared page to
 * initialPage. Nothing here sets isLoading back to false.
 */
package app.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedLoadingSuspend(
    private val initialPage: Int,
    private val isLoading: MutableState<Boolean>,
    private val currentPage: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        isLoading.value = true
        // If the scope is cancelled during this delay, the flag stays true and the page does not
        // change.
        delay(700L)
        currentPage.intValue = initialPage
    }
}
