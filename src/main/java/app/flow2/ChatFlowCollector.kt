package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of untyped flow values, as the flow operators of the app pass them to one another;
 * it can be handed to any Flow's collect.
 */
interface ChatFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?)
}
