package com.prinovio.loki.domain.contents.usecase;

import inject.Provider2;

public final class PostUseCaseImpl_Factory implements Provider2 {
    @Override // inject.Provider2
    public final Object get() {
        throw null;
    }
}
