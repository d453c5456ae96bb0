package motion

import app.flow2.ChatFlowCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

/**
 * Collects [flow] through a conflated buffer into a [ChatFlowCollector] built
 * around the given collector.
 */
class FlowItemCollector(
    private val flow: Flow<Any?>,
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        // A conflated buffer keeps only the latest value when the collector falls behind, so
        // intermediate values are dropped.
        val conflated = flow.buffer(Channel.CONFLATED)
        val forwarder = ChatFlowCollector(collector, 26)
        conflated.collect(forwarder)
    }
}
