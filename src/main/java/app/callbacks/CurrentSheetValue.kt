package app.callbacks

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.SheetValue

/**
 * Reads the sheet value that a drag [state] (an AnchoredDraggableState of sheet values) rests at:
 * the read role, kind 29, that CollectAndNotify asks of the R8-merged
 * app.dto.convert.DelegatingAction (out of the build), for its snapshotFlow.
 */
class CurrentSheetValue(private val state: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> SheetValue {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SheetValue = (state as AnchoredDraggableState<SheetValue>).currentValue
}
