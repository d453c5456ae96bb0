/*
 * Coroutine body that reads a Compose State holding a collection and passes SubmitIntent to the
 * stored callback only when that collection has at least one element. create copies the state
 * reference and callback into a new instance for each continuation, and invoke builds that copy
 * and runs its body straight away without suspending.
 */
package app.actions;

import com.prinovio.loki.feature.gacha.collection.intent.SubmitIntent;

import kotlin.jvm.functions.Function1;

import app.state.StateHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;

public final class NonEmptyCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The held value must be a Collection; any other type makes the cast in invokeSuspend throw.
     */
    public final androidx.compose.runtime.State $state;
    public final Function1 $onNonEmpty;

    public NonEmptyCallbackContinuation(androidx.compose.runtime.State stateHolder, Function1 actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.$state = stateHolder;
        this.$onNonEmpty = actionDispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NonEmptyCallbackContinuation(this.$state, this.$onNonEmpty, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NonEmptyCallbackContinuation nonEmptyCallbackContinuation = (NonEmptyCallbackContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nonEmptyCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read once per run, so an empty list, for example, sends nothing and a later
        // change is not seen until the body runs again.
        if (!((Collection) this.$state.getValue()).isEmpty()) {
            this.$onNonEmpty.invoke(SubmitIntent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
