package com.prinovio.loki.domain.gacha.usecase;

import inject.Provider2;

public final class GachaInventoryUseCaseImpl_Factory implements
        Provider2 {

    @Override
    public final Object get() {
        throw null;
    }

}
