package sharedflow

import app.flow2.ChatFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Marks "no value seen yet" in the flow operators; it is compared by identity, so no emitted
 * value, null included, is taken for it.
 */
@JvmField
val NULL: Any = Any()

/**
 * The step that hands one value to the downstream collector, run by [collectWithContext] in the
 * downstream's context.
 */
class EmitLambda(
    val collector: ChatFlowCollector,
    val completion: Continuation<Any?>?,
) {
    suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}

/**
 * Emits the value to the downstream in the given context, so that an upstream running in
 * another context never calls the collector from there; threadElements are the context's
 * thread-local elements, counted once by the caller.
 */
suspend fun collectWithContext(
    context: CoroutineContext,
    value: Any?,
    threadElements: Any?,
    lambda: EmitLambda,
) {
    withContext(context) { lambda.emit(value) }
}
