/*
 * Keeps list scroll figures in shared int states. run turns a ListStateProbe over the list state
 * into a snapshotFlow and collects it with a PositionCollector that holds the index, offset, item
 * count and alpha states. Collecting a snapshotFlow suspends until the calling coroutine is
 * cancelled, so run does not return on its own.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import app.ui2.ListStateProbe

public class ScrollPositionCollector(
  public val lazyListState: LazyListState,
  public val firstVisibleItemIndexState: MutableIntState,
  public val firstVisibleItemScrollOffsetState: MutableIntState,
  public val itemCountState: MutableIntState,
  public val alphaState: MutableIntState,
) {
  public suspend fun run() {
    var probe = ListStateProbe(lazyListState, 2)
    var flow = snapshotFlow(probe)
    var collector =
      PositionCollector(
		lazyListState,
		firstVisibleItemIndexState,
		firstVisibleItemScrollOffsetState,
		itemCountState,
		alphaState,
	  )
    flow.collect(collector)
  }
}
