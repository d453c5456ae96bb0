package motion

import app.fling.FlingState
import app.pager.OffsetInfo

/**
 * Kind 0 returns the size of the first visible item as a Float, or 0f when
 * there is none; any other kind returns a [ProgressFractionState] built on a
 * kind-0 provider.
 */
class ProgressFractionProvider(private val offsetInfo: OffsetInfo, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any {
        if (kind != 0) {
            // Each call makes a new state around a fresh kind-0 provider.
            return ProgressFractionState(ProgressFractionProvider(offsetInfo, 0))
        }
        // An empty visible list gives 0f rather than an error.
        val firstItem = offsetInfo.pager.listState.layoutInfo().visibleItems().firstOrNull() as FlingState?
        return firstItem?.size?.toFloat() ?: 0f
    }
}
