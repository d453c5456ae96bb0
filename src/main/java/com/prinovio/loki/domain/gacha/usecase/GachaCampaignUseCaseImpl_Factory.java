/*
 * Implements dagger's internal Provider raw, so get is typed as plain Object.
 */
package com.prinovio.loki.domain.gacha.usecase;

import dagger.internal.Provider;

public final class GachaCampaignUseCaseImpl_Factory implements
        Provider {

    @Override
    public final Object get() {
        throw null;
    }

}
