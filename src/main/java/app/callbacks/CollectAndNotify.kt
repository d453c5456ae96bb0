/*
 * Turns a value read through snapshotFlow into a flow and passes each emitted sheet value to
 * HiddenStateCallback.
 */
package app.callbacks

import androidx.compose.runtime.snapshotFlow
import app.callbacks.CurrentSheetValue as DelegatingAction
import kotlinx.coroutines.flow.collectLatest

public suspend fun CollectAndNotify(
    dataSource: x.u_2,
    sheetState: R.N1,
    onHidden: () -> Unit
) {
    val hiddenStateFlow = snapshotFlow(
        DelegatingAction(dataSource, 29)
    )
    // collectLatest cancels a callback still suspended in hide() when a newer value arrives.
    hiddenStateFlow.collectLatest {
        HiddenStateCallback(it, sheetState, onHidden)
    }
}
