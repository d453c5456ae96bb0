/*
 * A suspend lambda that takes a string, possibly null, and when it is not null starts a
 * RegisterPushTokenCoroutine with it in the main view model's scope. create makes a copy holding
 * the string, and invoke runs that copy's body at once. The body makes no suspending call, so
 * invoke returns Unit directly.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class StringEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * The String passed to create; it may be null.
     */
    public Object value;

    public StringEventHandler(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringEventHandler stringEventHandler = new StringEventHandler(this.activity, continuation);
        stringEventHandler.value = obj;
        return stringEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringEventHandler stringEventHandler = (StringEventHandler) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stringEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        // A null string is dropped, and nothing is launched.
        if (str != null) {
            int stable = MainActivity.$stable;
            MainViewModel viewModel = this.activity.getViewModel();
            // Launched in viewModelScope, so the registration outlives this lambda and is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterPushTokenCoroutine(viewModel, str, null));
        }
        return Unit.INSTANCE;
    }
}
