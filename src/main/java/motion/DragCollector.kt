package motion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Feeds the owner's rotary scroll events into its fling handler.
 */
public class DragCollector(private val owner: DragController) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        // A new event cancels the unfinished fling call, so its delayed settle only runs after
        // input pauses.
        owner.events.collectLatest { delta ->
            // Take the non-zero axis and apply the owner's direction
            val position = when {
                // When both axes move, the vertical one wins.
                delta.verticalScrollPixels != 0f -> delta.verticalScrollPixels * if (owner.reverseDirection) -1f else 1f
                else -> delta.horizontalScrollPixels * if (owner.reverseDirection) -1f else 1f
            }

            owner.flingHandler.fling(scope, delta.uptimeMillis, position)
        }
    }
}
