/*
 * Suspend block that takes the current screen state from an orbit Syntax and may reset the alarm
 * TTS arrived preference on the host view model. create copies the incoming value into flowValue
 * on a new instance. invoke then runs that instance immediately, which returns Unit without
 * suspending.
 */
package alarm.tts;

import org.orbitmvi.orbit.syntax.Syntax;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import dalvovik.DalvoVikScreenState;

import kotlin.ResultKt;

public final class ResetTtsArrivedAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object flowValue;
    public final AlarmTtsViewModel host;

    public ResetTtsArrivedAction(AlarmTtsViewModel alarmTtsViewModel, Continuation continuation) {
        super(2, continuation);
        this.host = alarmTtsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ResetTtsArrivedAction resetTtsArrivedAction = new ResetTtsArrivedAction(this.host, continuation);
        // The receiver passed to create is kept here because invokeSuspend reads the screen state
        // from it rather than from its own argument.
        resetTtsArrivedAction.flowValue = obj;
        return resetTtsArrivedAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetTtsArrivedAction resetTtsArrivedAction = (ResetTtsArrivedAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is ignored, and invoke always returns Unit.
        resetTtsArrivedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // flowValue must be a StateSource holding a DalvoVikScreenState. Only a locked screen
        // clears the arrived flag; when unlocked the preference is left untouched.
        if (((DalvoVikScreenState) ((Syntax) this.flowValue).getState()).isLocked()) {
            this.host.alarmPreference.setAlarmTtsArrived(false);
        }
        return Unit.INSTANCE;
    }
}
