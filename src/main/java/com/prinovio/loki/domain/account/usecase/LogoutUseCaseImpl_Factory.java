package com.prinovio.loki.domain.account.usecase;

import inject.Provider2;

public final class LogoutUseCaseImpl_Factory implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
