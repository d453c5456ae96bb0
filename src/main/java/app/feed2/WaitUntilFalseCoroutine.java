/*
 * Coroutine body that sets the view model's flagState to false; the loop retries only until the
 * compare-and-set succeeds, so the body finishes without suspending. ReloadCoroutine launches it
 * in the view model scope after clearing the selection.
 */
package app.feed2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WaitUntilFalseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedViewModel this$0;

    public WaitUntilFalseCoroutine(FeedViewModel feedViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaitUntilFalseCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WaitUntilFalseCoroutine waitUntilFalseCoroutine = (WaitUntilFalseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        waitUntilFalseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.flagState;
        Object value;
        // Each pass reads the current value and tries to replace it with FALSE; a concurrent write
        // makes compareAndSet fail and the loop read again. The cast and getClass call throw if
        // the value is not a non-null Boolean.
        do {
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
