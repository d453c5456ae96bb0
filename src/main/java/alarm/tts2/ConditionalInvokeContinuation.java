/*
 * Coroutine body that sends NavigationAction.INSTANCE to a callback only when the given Scaffold
 * reports it is not visible. It never suspends: invoke builds a fresh copy bound to the caller's
 * continuation and runs the body at once.
 */
package alarm.tts2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import sessions.Scaffold;

public final class ConditionalInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Scaffold checker;

    public ConditionalInvokeContinuation(Scaffold scaffold, Function1 notificationActionHandler, Continuation continuation) {
        super(2, continuation);
        this.checker = scaffold;
        this.callback = notificationActionHandler;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies both captured fields, so each start gets its own instance tied to the supplied
        // continuation.
        return new ConditionalInvokeContinuation(this.checker, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The body runs synchronously here, and Unit is returned whether or not the callback
        // fired.
        ConditionalInvokeContinuation continuation = (ConditionalInvokeContinuation) this.create(((CoroutineScope)object), ((Continuation)object2));
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(object);
        if(!this.checker.isVisible()) {
            NavigationAction action = NavigationAction.INSTANCE;
            this.callback.invoke(action);
        }

        return Unit.INSTANCE;
    }
}
