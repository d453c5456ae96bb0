/*
 * A dagger.internal Provider; get never returns, since throwing null raises a
 * NullPointerException.
 */
package com.prinovio.loki.domain.contents.usecase;

import dagger.internal.Provider;

public final class PostUseCaseImpl_Factory implements Provider {
    @Override // inject.Provider2
    public final Object get() {
        throw null;
    }
}
