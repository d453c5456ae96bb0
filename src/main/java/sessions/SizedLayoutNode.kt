/*
 * Measures the child, passes its size and the constraints to sizeFunction, and pushes the returned
 * anchor set into nodeState when it differs from the current anchors. The second returned value
 * reaches the state either under the drag lock or through updateDragTarget when the lock is busy.
 * Lookahead passes recompute only until the first one has run.
 */
package sessions

import actions.IndexedAction
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.ui.common.GachaCard
import callbacks.FlingEndLambda

class SizedLayoutNode : Modifier.Node(), LayoutModifierNode {
    lateinit var nodeState: GachaCard
    /**
     * This must be assigned before the first measure, along with nodeState, or the lateinit access
     * throws.
     */
    lateinit var sizeFunction: (IntSize, Constraints) -> Pair<AnchorSet, Any?>
    lateinit var cachedItem: Orientation
    var hasMeasured: Boolean = false

    /**
     * Resetting here makes the next lookahead pass after reattaching recompute the anchors.
     */
    override fun onDetach() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Non-lookahead passes always recompute. A lookahead pass recomputes only if no lookahead
        // pass has run since attach.
        if (!isLookingAhead || !hasMeasured) {
            val result = sizeFunction(
                IntSize(placeable.width, placeable.height),
                constraints,
            )
            val newSize = result.first
            val extra = result.second
            val state = nodeState
            if (state.anchors != newSize) {
                state.anchorsState.value = newSize
                val update = IndexedAction(15, state, extra)
                val mutex = (state.dragLock as MutatorLock).mutex
                // Apply the new target right away only when the drag lock is free.
                val acquired = mutex.tryLock(null)
                if (acquired) {
                    try {
                        update.invoke()
                    } finally {
                        mutex.unlock(null)
                    }
                }
                // When the lock is held elsewhere, the indexed update is skipped and the extra
                // value is passed to updateDragTarget instead.
                if (!acquired) {
                    state.updateDragTarget(extra)
                }
            }
        }
        // Once true, this stays true through later passes until onDetach clears it.
        hasMeasured = isLookingAhead || hasMeasured
        return layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            FlingEndLambda(this, this@SizedLayoutNode, placeable, 10),
        )
    }
}
