/*
 * A suspend lambda run when the app enters the foreground. It always logs an enter_foreground
 * analytics event, and it starts a user refresh in the main view model's scope only if that view
 * model reports ready. invoke builds a fresh copy bound to the same activity and runs its body at
 * once; the body makes no suspending call and returns Unit.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.MainActivity;

import app.analytics.event.SignUpNicknameEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.analytics2.TrackingManager;

public final class EnterForegroundHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public EnterForegroundHandler(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnterForegroundHandler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnterForegroundHandler enterForegroundHandler = (EnterForegroundHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enterForegroundHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Sent before the readiness check, so it goes out even when no refresh follows.
        TrackingManager.INSTANCE.dispatchEvent(new SignUpNicknameEvent("enter_foreground", null, 6), null);
        int stable = MainActivity.$stable;
        MainViewModel viewModel = this.activity.getViewModel();
        // Before the view model is ready, coming to the foreground does nothing beyond the
        // analytics event.
        if (((Boolean) viewModel.getReady().getValue()).booleanValue()) {
            // Launched in viewModelScope, not this coroutine's scope, so the refresh keeps running
            // after this lambda returns and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshUserCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
