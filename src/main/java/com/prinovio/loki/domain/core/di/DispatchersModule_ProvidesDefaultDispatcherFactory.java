/*
 * Supplies the kotlinx Dispatchers.Default coroutine dispatcher through the raw javax.inject
 * Provider interface, read again on each get call.
 */
package com.prinovio.loki.domain.core.di;

import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesDefaultDispatcherFactory implements Provider {

    public static final class InstanceHolder {
        static {
            // Builds an instance while the holder initialises but keeps no reference to it.
            new DispatchersModule_ProvidesDefaultDispatcherFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Touching INSTANCE makes sure DispatchersModule is initialised; the returned Class is
        // discarded.
        DispatchersModule.INSTANCE.getClass();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Throws NullPointerException if the dispatcher came back null, so get never returns null.
        Preconditions.checkNotNull(defaultDispatcher);
        return defaultDispatcher;
    }
}
