package com.prinovio.loki.domain.chat.usecase;

import dagger.internal.Provider;

public final class ChatPersonaUseCaseImpl_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
