/*
 * Keeps SessionManager2.token in step with the session repository's token stream for as long as
 * this coroutine runs. It maps observeToken() through transformLatest using a case-0
 * FlowSuspendLambda, which stores each token on the session and re-emits it, and then collects
 * that flow. label 0 starts the collection, and label 1 is the resume after the collection
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class CollectLambda(
    val session: SessionManager2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectLambda(session, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(dispatcher: Any?, completion: Any?): Any? {
        return (create(dispatcher as CoroutineScope, completion as Continuation<*>) as CollectLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // transformLatest cancels the previous transform when a new token arrives, so the
                // latest token always ends up stored.
                val flow = session.sessionRepository.observeToken().transformLatest(
                    FlowSuspendLambda(0, null, session) as suspend FlowCollector<Any?>.(Any?) -> Unit
                )
                this.label = 1
                if (callSuspending { flow.collect() } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
