/*
 * A raw Dagger Provider whose get() returns no instance and instead throws a NullPointerException.
 */
package com.prinovio.loki.domain.account.usecase;

import dagger.internal.Provider;

public final class LoginUseCaseImpl_Factory implements Provider {
    @Override
    public final Object get() {
        // Throwing null in Java raises a NullPointerException, so every get() call ends with that
        // exception.
        throw null;
    }
}
