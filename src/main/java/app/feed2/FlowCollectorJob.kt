/*
 * Turns what CurrentPageReader reads from state into a snapshot flow and collects each emitted
 * value with a PageChangeCollector tied to the feed view model.
 */
package app.feed2

import androidx.compose.runtime.snapshotFlow
import app.collect.PageChangeCollector
import app.snapshot.CurrentPageReader
import kotlinx.coroutines.CoroutineScope

class FlowCollectorJob(
    private val state: E.e_2,
    private val owner: FeedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read value changes, and collect suspends until the
        // calling scope is cancelled.
        snapshotFlow(CurrentPageReader(state)).collect(PageChangeCollector(state, owner))
    }
}
