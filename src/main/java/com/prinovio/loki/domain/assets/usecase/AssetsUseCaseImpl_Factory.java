/*
 * A javax.inject Provider whose get() returns no instance and instead throws a
 * NullPointerException.
 */
package com.prinovio.loki.domain.assets.usecase;

import javax.inject.Provider;

public final class AssetsUseCaseImpl_Factory implements Provider {
    @Override
    public final Object get() {
        // Throwing null in Java raises a NullPointerException, so every get() call ends with that
        // exception.
        throw null;
    }
}
