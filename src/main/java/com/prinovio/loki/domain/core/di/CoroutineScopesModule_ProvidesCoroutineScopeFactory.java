package com.prinovio.loki.domain.core.di;

import inject.Provider2;

public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Provider2 {
    @Override // inject.Provider2
    public final Object get() {
        throw null;
    }
}
