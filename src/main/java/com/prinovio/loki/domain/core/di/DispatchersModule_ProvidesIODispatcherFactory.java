/*
 * Supplies kotlinx Dispatchers.IO; the static provideIODispatcher does the work, and the other two
 * entry points delegate to it.
 */
package com.prinovio.loki.domain.core.di;

import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesIODispatcherFactory implements Provider {

    public static final class InstanceHolder {
        static {
            new DispatchersModule_ProvidesIODispatcherFactory();
        }

        private InstanceHolder() {
        }
    }

    /**
     * Callable without a factory instance; reading INSTANCE first initialises DispatchersModule.
     */
    public static CoroutineDispatcher provideIODispatcher() {
        DispatchersModule.INSTANCE.getClass();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A null from Dispatchers.getIO throws NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNull(ioDispatcher);
        return ioDispatcher;
    }

    /**
     * The same dispatcher, under the name the generated components call.
     */
    public static CoroutineDispatcher providesIODispatcher() {
        return provideIODispatcher();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Same value as the static calls, typed as Object to fit the raw Provider.
        return provideIODispatcher();
    }
}
