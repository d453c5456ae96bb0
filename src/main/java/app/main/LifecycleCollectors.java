/*
 * A suspend lambda that, given a coroutine scope, launches three collector coroutines over the
 * activity's lifecycle: CreatedLifecycleCollector, StartedLifecycleCollector and
 * ResumedLifecycleCollector. Each receives the lifecycle and the activity, and only the started
 * one also receives the CompositeHandler. The body returns once the launches are made, and the
 * three then run as children of the given scope, so cancelling that scope stops all of them.
 */
package app.main;

import androidx.lifecycle.Lifecycle;

import com.prinovio.loki.MainActivity;

import app.dispatch2.CompositeHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleCollectors extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final CompositeHandler dependency;
    /**
     * The CoroutineScope passed to create; every launch in invokeSuspend attaches to it.
     */
    public Object scope;

    public LifecycleCollectors(MainActivity mainActivity, CompositeHandler compositeHandler, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.dependency = compositeHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleCollectors lifecycleCollectors = new LifecycleCollectors(this.activity, this.dependency, continuation);
        lifecycleCollectors.scope = obj;
        return lifecycleCollectors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body only launches, never suspends, so invoke returns Unit at once.
        LifecycleCollectors lifecycleCollectors = (LifecycleCollectors) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleCollectors.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        Lifecycle lifecycle = mainActivity.getLifecycle();
        // The two nulls with mask 3 use the default context and start mode, so each collector
        // starts straight away in the scope's own context.
        BuildersKt.launch$default(coroutineScope, null, null, new CreatedLifecycleCollector(lifecycle, mainActivity, null), 3);
        BuildersKt.launch$default(coroutineScope, null, null, new StartedLifecycleCollector(lifecycle, mainActivity, this.dependency, null), 3);
        BuildersKt.launch$default(coroutineScope, null, null, new ResumedLifecycleCollector(lifecycle, mainActivity, null), 3);
        return Unit.INSTANCE;
    }
}
