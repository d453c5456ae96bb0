package motion

import app.chat3.FlowAdapter
import app.profile.ResultCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Reads [flowSource] as a flow, passes it through [FlowItemCollector] and
 * collects the result into a [ResultCollector] for [target].
 */
class FlowCollectCoroutine(
    private val flowSource: Channel<Any?>,
    private val target: ScrollCoordinator,
) {
    suspend fun run() {
        // receiveAsFlow takes elements out of the channel, so other receivers do not see the
        // elements read here.
        val flow = flowSource.receiveAsFlow()
        val adapter = FlowAdapter(FlowItemCollector(flow)::run)
        val sink = ResultCollector(target, 5)
        adapter.collect(sink)
    }
}
