/*
 * Coroutine body that sets the view model's flagState to true and finishes without suspending;
 * WaitUntilFalseCoroutine writes false to the same flow.
 */
package app.feed2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedViewModel this$0;

    public SetFlagCoroutine(FeedViewModel feedViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new copy keeps the same view model reference, so all copies write to one shared
        // flagState.
        return new SetFlagCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.flagState;
        Object value;
        // Loops until compareAndSet swaps the value just read for TRUE; a concurrent change only
        // causes another pass. The cast and getClass call throw if the current value is not a
        // non-null Boolean.
        do {
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.TRUE));
        return Unit.INSTANCE;
    }
}
