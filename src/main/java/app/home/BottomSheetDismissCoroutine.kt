/*
 * Suspends until the modal bottom sheet is hidden, and only then launches
 * StateEmitSevenContinuation as a view model intent.
 */
package app.home

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class BottomSheetDismissCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: AlarmTtsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.launchTask(true, StateEmitSevenContinuation())
    }
}
