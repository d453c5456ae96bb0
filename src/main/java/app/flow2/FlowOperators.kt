package app.flow2

import java.util.concurrent.CancellationException

/**
 * Whether two keys of distinct-until-changed count as the same: equal by equals.
 */
internal fun areEquivalent(old: Any?, new: Any?): Boolean = old == new

/**
 * Stops a flow once it has what it needs; owner tells the operator that threw it, so that only
 * that operator catches it.
 */
class FlowAbortException(val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")

/**
 * Emits the last value that is needed, then stops the upstream.
 */
internal suspend fun emitAbort(collector: ChatFlowCollector, value: Any?, owner: Any?) {
    collector.emit(value)
    throw FlowAbortException(owner)
}
