package binding;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Provides the lifecycle of the activity-retained part of the object graph: a new
 * RetainedLifecycleImpl, which the graph wraps so it is built once.
 */
public final class LazyProviderBinding implements Provider<Object> {
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
