/*
 * Clears the "gem_tutorial_shown_once" preference by setting it to false inside a preferences edit
 * block. create puts the MutablePreferences into value on a new instance, invoke runs it once, and
 * invokeSuspend writes the flag.
 */
package app.home2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetGemTutorialFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences for one edit. It is null on an instance made directly by the
     * constructor.
     */
    public Object value;

    public ResetGemTutorialFlag(final int arity, final Continuation completion) {
        super(arity, completion);
    }

    public final Continuation create(Object value, Continuation completion) {
        ResetGemTutorialFlag resetFlag = new ResetGemTutorialFlag(2, completion);
        resetFlag.value = value;
        return (Continuation)resetFlag;
    }

    public final Object invoke(Object p1, Object p2) {
        ResetGemTutorialFlag resetFlag = (ResetGemTutorialFlag)this.create((MutablePreferences)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        resetFlag.invokeSuspend(unit);
        return unit;
    }

    /**
     * Writes false whatever the stored value was, even when the key was never set. Running it
     * twice leaves the same result.
     */
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences)this.value).set(PreferencesKeys.booleanKey("gem_tutorial_shown_once"), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
