/*
 * Raw dagger Provider whose get returns an untyped Object.
 */
package com.prinovio.loki.domain.monetize.usecase;

import dagger.internal.Provider;

public final class ElraLinUseCaseImpl_Factory implements Provider {

    @Override
    public final Object get() {
        throw null;
    }

}
