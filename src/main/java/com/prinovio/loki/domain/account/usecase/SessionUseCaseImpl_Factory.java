package com.prinovio.loki.domain.account.usecase;

import inject.Provider2;

public final class SessionUseCaseImpl_Factory implements Provider2 {

    @Override
    public final Object get() {
        throw null;
    }
}
