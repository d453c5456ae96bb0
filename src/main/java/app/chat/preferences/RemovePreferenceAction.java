/*
 * Removes the DRAW_ID_KEY entry from a MutablePreferences as a one-step suspend lambda. invoke
 * uses create to build a fresh copy bound to the given preferences and runs its body at once, so
 * the entry is gone before invoke returns Unit.
 */
package app.chat.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemovePreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create. It stays null on an instance built directly
     * by the constructor.
     */
    public Object preferences;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RemovePreferenceAction action = new RemovePreferenceAction(2, completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RemovePreferenceAction action = (RemovePreferenceAction) create((MutablePreferences) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return is dropped and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) preferences).remove(
                GachaResultRestoreRepositoryImpl.DRAW_ID_KEY);
        return Unit.INSTANCE;
    }

    public RemovePreferenceAction(int arity, Continuation completion) {
        super(arity, completion);
    }
}
