package com.prinovio.loki.domain.core.di;

import dispatchers.ChatRoomsContinuation;

import inject.PathParser;
import inject.Provider2;

import scheduling.IoDispatcher;

public final class DispatchersModule_ProvidesIODispatcherFactory implements Provider2 {

    public static final class InstanceHolder {
        static {
            new DispatchersModule_ProvidesIODispatcherFactory();
        }

        private InstanceHolder() {
        }
    }

    /**
     * Static, so the dispatcher can be obtained without a factory instance; get() delegates here,
     * so both paths return the same field value.
     */
    public static IoDispatcher provideIODispatcher() {
        DispatchersModule.INSTANCE.getClass();
        // Read into a local so the value that is checked is the same value returned, even if the
        // static field changes in between.
        IoDispatcher ioDispatcher = ChatRoomsContinuation.ioDispatcher;
        PathParser.checkNotNull(ioDispatcher);
        return ioDispatcher;
    }

    @Override // inject.Provider2
    public final Object get() {
        return provideIODispatcher();
    }
}
