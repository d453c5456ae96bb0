/*
 * Raw Provider implementation; its single get method is declared to return Object.
 */
package com.prinovio.loki.domain.gacha.usecase;

import dagger.internal.Provider;

public final class GachaInventoryUseCaseImpl_Factory implements
        Provider {

    @Override
    public final Object get() {
        throw null;
    }

}
