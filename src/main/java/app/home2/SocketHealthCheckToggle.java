package app.home2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Flips the boolean preference "SOCKET_HEALTH_CHECK" inside a preferences edit block. A new
 * instance made by create holds the MutablePreferences in prefs. invoke runs that instance once,
 * and invokeSuspend reads the flag, negates it and stores it again.
 */
public final class SocketHealthCheckToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public SocketHealthCheckToggle(final int arity, final Continuation completion) {
        super(arity, completion);
    }

    /**
     * Each edit gets its own instance, so the preferences reference never outlives that one call.
     */
    public final Continuation create(Object value, Continuation completion) {
        SocketHealthCheckToggle healthCheck = new SocketHealthCheckToggle(2, completion);
        healthCheck.prefs = value;
        return (Continuation)healthCheck;
    }

    /**
     * Casts its arguments to MutablePreferences and Continuation, which throws on other types.
     * Nothing suspends, so Unit comes straight back.
     */
    public final Object invoke(Object p1, Object p2) {
        SocketHealthCheckToggle healthCheck = (SocketHealthCheckToggle)this.create((MutablePreferences)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        healthCheck.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences)this.prefs;
        Preferences.Key key = PreferencesKeys.booleanKey("SOCKET_HEALTH_CHECK");
        Boolean it = (Boolean) prefs.get(key);
        // An unset value counts as off, so the first toggle turns it on.
        boolean newValue = it == null || !it;
        prefs.set(key, newValue);
        return Unit.INSTANCE;
    }

    /**
     * Written only by create and read only by invokeSuspend. It stays null on an instance built by
     * the constructor alone.
     */
    public Object prefs;
}
