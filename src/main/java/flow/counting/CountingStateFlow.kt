/*
 * Presents a MutableStateFlow as a read-only StateFlow whose value and replay cache pass straight
 * through. Each collector raises the upstream counter, and the finally block lowers it when the
 * collector is cancelled, since collect here never returns normally.
 */
package flow.counting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CountingStateFlow(
    val upstream: CountingSource,
    val downstream: MutableStateFlow<Any?>
) : StateFlow<Any?> {

    override val replayCache: List<Any?>
        get() = downstream.replayCache

    override val value: Any?
        get() = downstream.value

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        try {
            upstream.increment()
            downstream.collect(collector)
        } finally {
            upstream.decrement()
        }
    }
}
