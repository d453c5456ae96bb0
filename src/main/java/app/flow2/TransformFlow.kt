/*
 * Forwards upstream values, dropping any whose transform result is equivalent to the last
 * forwarded one's. Each collect call starts its own NULL-seeded holder, so separate collections
 * share no state.
 */
package app.flow2

import sharedflow.NULL
import kotlin.jvm.internal.Ref

class TransformFlow(
    val upstream: ChatRoomFlow,
    val transform: (value: Any?) -> Any?
) : ChatRoomFlow {

    override suspend fun collect(
        collector: ChatFlowCollector
    ) {
        val previousValue = Ref.ObjectRef<Any?>()
        previousValue.element = NULL
        val transformCollector = OperatorCollector(
            this,
            previousValue,
            collector,
            0
        )
        upstream.collect(transformCollector)
    }
}
