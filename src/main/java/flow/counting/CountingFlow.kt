/*
 * Wraps a flow so that the upstream counter rises when a collector starts and falls in finally,
 * whether collection completes, fails or is cancelled.
 */
package flow.counting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountingFlow(
    val upstream: CountingSource,
    val downstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.increment()
            downstream.collect(collector)
        } finally {
            upstream.decrement()
        }
    }
}
