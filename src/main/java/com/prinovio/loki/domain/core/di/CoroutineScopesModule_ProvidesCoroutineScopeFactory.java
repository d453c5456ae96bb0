/*
 * A javax.inject Provider whose get never returns: throwing null raises a NullPointerException.
 */
package com.prinovio.loki.domain.core.di;

import javax.inject.Provider;

public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
