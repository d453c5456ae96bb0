/*
 * A one-argument suspend lambda that does nothing and returns Unit. invoke treats its only
 * argument as the completion, makes a new instance through create, and runs its body, which never
 * suspends.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class UnitLambda extends SuspendLambda implements Function1<Object, Object> {
    public UnitLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // create always passes arity 1, regardless of the arity this instance was built with.
        return new UnitLambda(1, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UnitLambda) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
