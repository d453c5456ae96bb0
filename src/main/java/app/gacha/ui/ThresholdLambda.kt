/*
 * Derives a Float or a Boolean from a Compose state and a threshold, with kind choosing the cast.
 * Kind 0, kind 2 and the default case divide by threshold, so threshold must be nonzero for them.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.gacha.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

class ThresholdLambda(
    private val threshold: Float,
    private val kind: Int,
    private val state: Any
) : () -> Any {

    /**
     * Overload that takes a State, with kind moved to the last position.
     */
    constructor(threshold: Float, state: State<*>, kind: Int) : this(threshold, kind, state)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val gridState = state as LazyGridState
                // Fades out as the first item scrolls. With threshold 200, an offset of 50 gives 1
                // - 0.25 = 0.75 and an offset of 250 clamps to 0. Any later first visible item
                // gives 0.
                if (gridState.firstVisibleItemIndex == 0) {
                    (1f - gridState.firstVisibleItemScrollOffset / threshold).coerceAtLeast(0f)
                } else 0f
            }
            1 -> {
                val boxSize = state as FloatState
                boxSize.floatValue >= threshold
            }
            2 -> {
                val anchored = state as AnchoredDraggableState<*>
                anchored.offset / threshold
            }
            3 -> {
                val columnHeight = state as State<Float>
                columnHeight.value < threshold
            }
            else -> {
                // With threshold 100 and height 40, the result is (100 - 40) / 100 * 1.05 = 0.63.
                val columnHeight = state as State<Dp>
                val height = columnHeight.value.value
                (threshold - height) / threshold * 1.05f
            }
        }
    }
}
