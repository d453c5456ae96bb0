/*
 * Suspend lambda that does no work: it rethrows a failed resume value and otherwise completes with
 * Unit, ignoring the argument it was invoked with.
 */
package app.gacha.sticker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyResultLambda(int arg, Continuation completion) {
        super(arg, completion);
    }

    @Override
    public Continuation create(Object holder, Continuation completion) {
        // The holder is discarded and the arity fixed at 2, so every call yields an equivalent
        // empty instance.
        return new EmptyResultLambda(2, completion);
    }

    @Override
    public Object invoke(Object holder, Object completion) {
        return ((EmptyResultLambda) create(holder, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Only touches the suspension marker; it has no effect on the returned value.
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
