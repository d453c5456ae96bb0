/*
 * Computes the logical AND of two boolean inputs as a three-argument suspend lambda. invoke
 * unboxes both values, stores them on a new instance bound to the given continuation, and runs
 * invokeSuspend at once, which never suspends.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class AndLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public AndLambda(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both arguments must be boxed Booleans: a null fails when it is unboxed, and any other
        // type fails at the cast.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        AndLambda andLambda = new AndLambda(3, (Continuation) obj3);
        andLambda.first = zBooleanValue;
        andLambda.second = zBooleanValue2;
        return andLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return Boolean.valueOf(this.first && this.second);
    }
}
