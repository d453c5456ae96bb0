package com.prinovio.loki.domain.core.di;

import dispatchers.ChatRoomsContinuation;

import inject.PathParser;
import inject.Provider2;

import scheduling.DefaultDispatcher;

public final class DispatchersModule_ProvidesDefaultDispatcherFactory implements Provider2 {

    public static final class InstanceHolder {
        static {
            new DispatchersModule_ProvidesDefaultDispatcherFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override // inject.Provider2
    public final Object get() {
        // Called only for its side effect of touching INSTANCE, which initialises
        // DispatchersModule first; the result is ignored.
        DispatchersModule.INSTANCE.getClass();
        // Read into a local so the value that is checked is the same value returned, even if the
        // static field changes in between.
        DefaultDispatcher defaultDispatcher = ChatRoomsContinuation.defaultDispatcher;
        PathParser.checkNotNull(defaultDispatcher);
        return defaultDispatcher;
    }
}
