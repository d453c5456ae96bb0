/*
 * Waits 100 milliseconds, then starts PreviewLoadTask in the view model's scope, so the load is
 * not awaited and is not cancelled with the caller.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedPreviewCoroutine(
    private val viewModel: AlarmTtsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        viewModel.viewModelScope.launch(block = PreviewLoadTask(viewModel))
    }
}
