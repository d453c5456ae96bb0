/*
 * A singleton held in INSTANCE; the private constructor prevents other instances.
 */
package com.prinovio.loki.domain.core.di;

public final class CoroutineScopesModule {
    public static final CoroutineScopesModule INSTANCE = new CoroutineScopesModule();

    private CoroutineScopesModule() {
    }
}
