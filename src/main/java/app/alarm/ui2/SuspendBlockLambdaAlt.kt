/*
 * Adapts a plain suspend () -> Unit into a stdlib SuspendLambda of arity two, so it can be handed
 * where a (CoroutineScope, Continuation) block is expected. invoke starts a fresh copy bound to
 * the given continuation. The label field moves from 0 to 1 before the block runs, so a later
 * resume only unwraps the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.alarm.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendBlockLambdaAlt(
    val block: suspend () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendBlockLambdaAlt(block, completion as Continuation<Any?>)

    /**
     * The first argument must be a CoroutineScope, or the cast throws, yet create ignores it; only
     * the continuation shapes the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockLambdaAlt).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED as Any
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The block runs with this lambda as its continuation.
                if ((block as (Continuation<Unit>) -> Any?)(this) === suspended) return suspended
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Returned both when the block finished without suspending and after a successful resume.
        return Unit
    }
}
