/*
 * Suspend lambda that edits one preference entry inside a MutablePreferences edit block: create
 * binds the preferences object passed as the first argument to prefs, invoke builds that fresh
 * bound copy and runs it, and invokeSuspend either stores or removes the captured key before
 * handing the preferences to ConfigWriter.persist.
 */
package app.config;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.ui.gacha.GachaScreensKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceWriteLambda extends SuspendLambda implements Function2 {
    public final Preferences.Key key;
    public final Object value;
    public final ConfigWriter store;
    public Object prefs;

    public PreferenceWriteLambda(Object obj, Preferences.Key key, ConfigWriter configWriter, Continuation continuation2) {
        super(2, continuation2);
        this.value = obj;
        this.key = key;
        this.store = configWriter;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // A new instance per call keeps the captured value, key and store but binds this call's
        // preferences, so the lambda object itself is never mutated by invoke.
        PreferenceWriteLambda preferenceWriteLambda = new PreferenceWriteLambda(value, key, store, continuation2);
        preferenceWriteLambda.prefs = object;
        return preferenceWriteLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PreferenceWriteLambda)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed(object);
        MutablePreferences mutablePreferences = (MutablePreferences)this.prefs;
        Object object2 = this.value;
        Preferences.Key key = this.key;
        ConfigWriter configWriter = this.store;
        // A null value means deletion, so with value null the key is removed rather than stored as
        // null; any other value, say a string, is written under the key.
        if (object2 != null) {
            mutablePreferences.set(key, (Object)object2);
        } else {
            mutablePreferences.remove(key);
        }

        // Persist runs after both branches, so a removal is handed to ConfigWriter just as a set
        // is.
        ConfigWriter.persist(configWriter, mutablePreferences);
        return Unit.INSTANCE;
    }
}
