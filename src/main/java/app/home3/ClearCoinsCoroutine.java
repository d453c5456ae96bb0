/*
 * Coroutine body that removes the totalCoinArg and currentCoinArg keys from the view model's saved
 * state, then resets coin state and refreshes home data. create builds a fresh copy bound to the
 * same view model. invoke runs that copy straight through, because invokeSuspend never suspends.
 */
package app.home3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ClearCoinsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public ClearCoinsCoroutine(HomeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation) new ClearCoinsCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object value, final Object param2) {
        ClearCoinsCoroutine coroutine;
        coroutine = (ClearCoinsCoroutine) (Continuation) create(((CoroutineScope)value), ((Continuation)param2));
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, it is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        HomeViewModel viewModel = this.viewModel;
        viewModel.getSavedStateHandle().remove("totalCoinArg");
        viewModel.getSavedStateHandle().remove("currentCoinArg");

        // The reset runs before the refresh, so home data is reloaded with coin state already
        // cleared.
        viewModel.resetCoinState();
        viewModel.refreshHomeData();
        return Unit.INSTANCE;
    }
}
