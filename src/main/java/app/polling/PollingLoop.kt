/*
 * Consumes unit signals from the channel until the channel closes. On each signal it clears
 * PollingManager's pending flag and advances the global snapshot when the current one holds
 * modified state.
 */
package app.polling

import app.snapshot.Snapshots
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

internal class PollingLoop(private val channel: Channel<Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.consumeEach {
            PollingManager.pending.set(false)
            // Advance the global snapshot only when it holds modified state.
            val hasChanges = synchronized(Snapshots.lock) {
                // A null modified set counts as no changes, since null compared with true is
                // false.
                Snapshots.currentGlobal.get().modified?.isNotEmpty() == true
            }
            if (hasChanges) {
                Snapshots.advanceGlobal()
            }
        }
    }
}
