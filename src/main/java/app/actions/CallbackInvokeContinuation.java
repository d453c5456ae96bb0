/*
 * Coroutine body that, when started, passes the single TapIntent value to the stored callback and
 * finishes without suspending. create builds a fresh copy bound to a new continuation, and invoke
 * runs that copy's body at once and returns Unit.
 */
package app.actions;

import com.prinovio.loki.feature.gacha.collection.intent.TapIntent;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallbackInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives TapIntent each time the body runs; every copy made through create shares this same
     * callback.
     */
    public final Function1 $callback;

    public CallbackInvokeContinuation(Function1 actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.$callback = actionDispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvokeContinuation(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CallbackInvokeContinuation callbackInvokeContinuation = (CallbackInvokeContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        callbackInvokeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, so the callback is not called in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(TapIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
