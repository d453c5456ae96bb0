/*
 * Handles one sheet value. Only Hidden acts: it suspends until sheetState.hide() returns and then
 * calls onHidden, so onHidden never runs before hide completes.
 */
package app.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
public suspend fun HiddenStateCallback(
    hiddenState: SheetValue,
    sheetState: SheetState,
    onHidden: () -> Unit
) {
    if (hiddenState == SheetValue.Hidden) {
        sheetState.hide()
        onHidden()
    }
}
