package com.prinovio.loki.domain.monetize.usecase;

import inject.Provider2;

public final class DailyBonusUseCaseImpl_Factory implements Provider2 {

    @Override
    public final Object get() {
        throw null;
    }
 
}
