package di.scoped;

import javax.inject.Provider;

/** Provides a scoped object and caches it for subsequent calls. */
public final class ScopedProvider implements Provider {
    /**
     * Sentinel for "not yet computed". It is distinct from null, so a null result from the
     * delegate is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedSupplier delegate;
    public volatile Object value;

    /**
     * An existing ScopedProvider is returned as is, so a provider is never wrapped and cached
     * twice.
     */
    public static Provider of(ScopedSupplier provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider result = new ScopedProvider();
        result.value = UNINITIALIZED;
        result.delegate = provider;
        return result;
    }

    @Override
    public final Object get() {
        // Double-checked locking: once a value is stored, the volatile read skips the lock.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // delegate.get can re-enter get on the same thread because the monitor is
                    // reentrant. If that inner call already stored a value, a different outer
                    // result is rejected.
                    Object currentInstance = value;
                    // This is a recursive reference. Possible circular dependency.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                      throw new IllegalStateException("Scoped provider was invoked recursively returning "
                              + "different results: " + currentInstance + " & " + result + ". "
                              + "This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
