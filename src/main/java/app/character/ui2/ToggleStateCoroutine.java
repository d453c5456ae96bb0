/*
 * Coroutine body that copies the result of settingUseCase.isScreenPrivacyEnabled() into the view
 * model's mutableState flow. It works in one pass and never suspends.
 */
package app.character.ui2;

import app.home2.SettingsStateViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStateViewModel viewModel;

    public ToggleStateCoroutine(SettingsStateViewModel settingsStateViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsStateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ToggleStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsStateViewModel settingsStateViewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = settingsStateViewModel.mutableState;
        Object value;
        // Retries until compareAndSet succeeds. Say another writer changes the value from false to
        // true between getValue and the swap: the swap fails, the loop rereads true and tries
        // again. isScreenPrivacyEnabled() is called anew on each try.
        do {
            // The cast that follows requires the current value to be a Boolean. A null value makes
            // getClass() throw a NullPointerException.
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, settingsStateViewModel.settingUseCase.isScreenPrivacyEnabled()));
        return Unit.INSTANCE;
    }
}
