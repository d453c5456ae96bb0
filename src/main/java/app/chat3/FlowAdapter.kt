/*
 * Adapts one stored source object to the ChatRoomFlow collect contract, choosing behaviour by the
 * integer type tag given at construction. collect casts source to the shape that tag implies, so a
 * mismatched pair fails with ClassCastException only when collection starts. Tags 0 to 5 hand
 * source or its parts to other flow machinery, usually wrapping the downstream collector. Tag 6
 * calls a suspend function once and emits its result, tag 7 emits each array element in order, and
 * tag 9 runs a block against a SafeCollector.
 */
package app.chat3

import app.chat.flow.MappedFlow
import app.chat.flow.MappingCollector
import app.flow2.ChatFlowCollector
import app.flow2.ChatRoomFlow
import app.flow2.OperatorCollector
import app.flow2.ScopedFlow
import app.flow2.StateFlow
import app.flow2.UpstreamFlow
import app.ui.common.SwitchingCollector
import arrays.ArrayCollectAction
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.internal.AbortFlowException
import sessions.SessionStoreCollector
import sharedflow.CollectionScope
import sharedflow.SafeCollector
import sharedflow.ScopedCollect
import sharedflow.collectFlow
import undispatched.invokeSuspendSafely

internal class FlowAdapter(
    private val source: Any,
    private val type: Int,
) : ChatRoomFlow<Any?> {
    /**
     * Tag 6 makes collect invoke the function once and emit its single result.
     */
    constructor(c: suspend () -> Any?) : this(c as Any, 6)
    /**
     * Tag 9 makes collect pass the block a SafeCollector wrapping the downstream collector.
     */
    constructor(e: suspend (SafeCollector<Any?>) -> Unit) : this(e as Any, 9)

    override suspend fun collect(c: ChatFlowCollector<Any?>) {
        when (type) {
            0 -> (source as StateFlow<Any?>).collect(MappingCollector(c, 5))
            1 -> (source as MappedFlow).collect(MappingCollector(c, 19))
            2 -> (source as SourceFlow).collect(MappingCollector(c, 20))
            3 -> (source as SourceFlow).collect(MappingCollector(c, 22))
            4 -> collectFlow(ArrayCollectAction(source as Array<ChatRoomFlow<Any?>>, 0), SessionStoreCollector(3, 2, null), c, source)
            5 -> (source as MappedFlow).collect(SwitchingCollector(c, 3))
            6 -> { val r = (source as suspend () -> Any?)(); c.emit(r) }
            // An empty array completes without emitting anything.
            7 -> for (item in source as Array<*>) { c.emit(item) }
            8 -> {
                // Collection may be stopped early; only the abort owned by this call is swallowed.
                val sentinel = Any()
                val hook = kotlin.jvm.internal.y_2()
                try {
                    (source as UpstreamFlow).upstream.collect(OperatorCollector(hook, c, sentinel))
                } catch (e: AbortFlowException) {
                    if (e.owner != sentinel) throw e
                }
            }
            9 -> {
                // The safe collector is bound to the caller's coroutine context.
                val safe = SafeCollector(c, coroutineContext)
                try {
                    (source as suspend (SafeCollector<Any?>) -> Unit)(safe)
                } finally {
                    // Runs in finally so the release happens even when the block throws or is
                    // cancelled.
                    safe.releaseIntercepted()
                }
            }
            // Runs the collection in a scope bound to the caller's continuation.
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                val scope = CollectionScope(cont, cont.context)
                invokeSuspendSafely(scope, scope, ScopedCollect(source as ScopedFlow, c, null))
            }
        }
    }
}
