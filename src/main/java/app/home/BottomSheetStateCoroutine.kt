/*
 * Makes the modal bottom sheet follow the screen state, showing or hiding it to match the preview
 * visibility flag.
 */
package app.home

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import alarm.preview.AlarmPreviewScreenState
import kotlinx.coroutines.CoroutineScope

class BottomSheetStateCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val uiState: State<AlarmPreviewScreenState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is nullable: null counts as not visible, so the sheet is hidden.
        val visible = (uiState.value.isAlarmPreviewBottomSheetVisible == true)
        if (visible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
