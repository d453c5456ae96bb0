package com.prinovio.loki.domain.assets.usecase;

import inject.Provider2;

public final class AssetsUseCaseImpl_Factory implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
