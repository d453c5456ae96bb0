@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.runtime.MutableState
import app.chat3.ChatHostViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reacts to the sheet's current value:
 *   - ordinal 1: remembers that the sheet has been visible
 *   - ordinal 0: if it had been visible, hides it, resets the view model state and dismisses
 *   - otherwise: does nothing
 */
class ObserveStateCoroutine(
    private val sheetState: androidx.compose.material3.SheetState,
    private val viewModel: ChatHostViewModel,
    private val onDismissRequest: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (sheetState.currentValue.ordinal) {
            0 -> {
                // The sheet is dismissed only after ordinal 1 has been seen once, so a sheet that
                // starts at ordinal 0 is left alone.
                if (!visibleState.value) return
                sheetState.hide()
            }
            1 -> {
                visibleState.value = true
                return
            }
            else -> return
        }
        // This is reached only from ordinal 0. visibleState is never cleared here, so each later
        // ordinal 0 repeats it.
        viewModel.stateFlow.emit(emptyList<Any>())
        onDismissRequest()
    }
}
