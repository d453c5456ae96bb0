/*
 * Sets the chosen CharacterLocale in HomeViewModel's CharacterLanguageScreenState and keeps its
 * locale list. create copies the view model and locale into a new instance, and invoke runs it
 * once. invokeSuspend then swaps in an updated copy of the state through a compare-and-set loop.
 */
package app.home2;

import com.prinovio.loki.domain.core.model.CharacterLocale;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.state2.CharacterLanguageScreenState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocaleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel state;
    public final CharacterLocale locale;


    public LocaleUpdater(HomeViewModel state, CharacterLocale locale, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.locale = locale;
    }

    /**
     * The scope passed as value is not kept; only the view model and locale carry over.
     */
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new LocaleUpdater(this.state, this.locale, completion));
    }

    public final Object invoke(Object p1, Object p2) {
        LocaleUpdater updater = (LocaleUpdater)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel state = this.state;

        MutableStateFlow flow;
        Object current;
        // Re-reads the flow and its value on each pass. When another writer changed the state
        // between the read and compareAndSet, it retries, so neither update is lost.
        do {
            flow = state.getState();
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ((CharacterLanguageScreenState)current).copy(((CharacterLanguageScreenState)current).getLocaleList(), this.locale)));

        return Unit.INSTANCE;
    }
}
