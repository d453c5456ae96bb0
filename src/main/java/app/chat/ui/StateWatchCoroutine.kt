/*
 * Checks the sheet's current value once. At ordinal 0 with visibleState true, it hides the sheet
 * and calls onDone after hide returns. At ordinal 1, it sets visibleState true, and other values
 * do nothing.
 */
package app.chat.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Reacts to the sheet's current value. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun CoroutineScope.watchModalState(
    modalState: SheetState,
    onDone: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    when (modalState.currentValue.ordinal) {
        0 -> {
            if (visibleState.value) {
                modalState.hide()
                onDone()
            }
        }
        1 -> {
            visibleState.value = true
        }
    }
}
