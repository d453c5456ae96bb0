/*
 * Suspend lambda that, when run, starts ProfileErrorReporter as a new coroutine in the
 * ProfileEditViewModel's viewModelScope and returns Unit at once without waiting for it.
 */
package app.profile2;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileEditViewModel viewModel;

    public ViewModelLaunchLambda(ProfileEditViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // The first argument is ignored; only the captured view model is carried into the new
        // instance.
        return new ViewModelLaunchLambda(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object continuation2) {
        return ((ViewModelLaunchLambda)this.create(object, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is launched in that case.
        ResultKt.throwOnFailure(object);
        ProfileEditViewModel viewModel = this.viewModel;
        // The launched coroutine belongs to viewModelScope, so it is cancelled with the view
        // model; the returned Job is not kept.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileErrorReporter(viewModel, null));
        return Unit.INSTANCE;
    }
}
