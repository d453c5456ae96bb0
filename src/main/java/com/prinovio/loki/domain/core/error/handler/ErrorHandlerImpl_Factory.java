package com.prinovio.loki.domain.core.error.handler;

import javax.inject.Provider;

public final class ErrorHandlerImpl_Factory implements Provider {

    @Override
    public final Object get() {
        return new ErrorHandlerImpl();
    }

    public static final class InstanceHolder {
        // Creates the factory instance when the holder class is loaded.
        static {
            new ErrorHandlerImpl_Factory();
        }

        private InstanceHolder() {
        }
    }
}
