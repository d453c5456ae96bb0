/*
 * A singleton held in INSTANCE; the private constructor prevents other instances.
 */
package com.prinovio.loki.domain.core.di;

public final class DispatchersModule {
    public static final DispatchersModule INSTANCE = new DispatchersModule();

    private DispatchersModule() {
    }
}
