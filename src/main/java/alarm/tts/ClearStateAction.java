/*
 * Suspend block that clears the view model's UI state by setting mutableUiState to null. It does
 * no suspending work. invoke builds a fresh instance through create and runs invokeSuspend on the
 * calling thread.
 */
package alarm.tts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class ClearStateAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlarmTtsViewModel state;

    public ClearStateAction(AlarmTtsViewModel alarmTtsViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = alarmTtsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearStateAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the shared view model is the only state that runs
        // have in common.
        ClearStateAction clearStateAction = (ClearStateAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AlarmTtsViewModel alarmTtsViewModel = this.state;
        // compareAndSet can fail if another writer changes the value between the read and the
        // swap. In that case the loop reads the value again and retries, and it returns only after
        // null has been stored.
        while (true) {
            MutableStateFlow mutableStateFlow = alarmTtsViewModel.mutableUiState;
            Object obj2 = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(obj2, null)) {
                return Unit.INSTANCE;
            }
        }
    }
}
