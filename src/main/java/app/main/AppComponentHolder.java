/*
 * Holds the activity-retained level of a Hilt dependency graph. It keeps the application component
 * and passes it, together with itself, to each new per-activity graph builder. The retained
 * lifecycle object comes from a double-checked provider created in the constructor, so every
 * getActivityRetainedLifecycle call returns the same instance.
 */
package app.main;

import binding.LazyProviderBinding;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppComponentHolder implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponent module;
    public final AppComponentHolder selfRef;
    public final Provider injector;

    public AppComponentHolder(ApplicationComponent applicationComponent) {
        this.selfRef = this;
        this.module = applicationComponent;
        // DoubleCheck makes the binding lazy and memoized: nothing is built until the first get,
        // and later gets reuse that same object.
        this.injector = DoubleCheck.provider(new LazyProviderBinding());
    }

    /** The builder of the per-activity part of the graph, for Hilt's activity component manager. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder on each call; the activity graph it makes reaches application bindings
        // through module and retained bindings through this holder.
        return new ActivityGraphBuilder(this.module, this);
    }

    /** The lifecycle of this activity-retained part, built once by the injector. */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.injector.get();
    }
}
