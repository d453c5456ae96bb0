package com.prinovio.loki.domain.monetize.usecase;

import inject.Provider2;

public final class ElraLinUseCaseImpl_Factory implements Provider2 {

    @Override
    public final Object get() {
        throw null;
    }

}
