/*
 * Writes a fixed string under DRAW_ID_KEY in a MutablePreferences as a one-step suspend lambda.
 * create copies the captured value into a fresh instance bound to the given preferences. invoke
 * runs that instance's body immediately, so the write is done when invoke returns Unit.
 */
package app.chat.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Carried into every copy that create makes, so each run writes the same string.
     */
    public final String value;

    public SetPreferenceAction(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetPreferenceAction action = new SetPreferenceAction(this.value, completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetPreferenceAction action = (SetPreferenceAction) create((MutablePreferences) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Nothing in the body suspends, so its return is ignored.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) preferences).set(GachaResultRestoreRepositoryImpl.DRAW_ID_KEY, this.value);
        return Unit.INSTANCE;
    }
}
