/*
 * Wraps a suspend () -> Unit in a hand-written two-argument SuspendLambda so it can be started
 * like a coroutine block taking a scope and a continuation. The suppressions give access to the
 * standard library's internal coroutine classes. invokeSuspend is a two-state machine that runs
 * the block once and ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.alarm.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendBlockLambda(
    val block: suspend () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendBlockLambda(block, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED as Any
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The block runs with this lambda as its continuation.
                if ((block as (Continuation<Unit>) -> Any?)(this) === suspended) return suspended
            }

            // Reached when the block suspended and later resumed: a failed result is rethrown
            // here, otherwise the coroutine finishes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
