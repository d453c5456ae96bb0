package com.prinovio.loki.domain.chat.usecase;

import inject.Provider2;

public final class ChatUseCaseImpl_Factory implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
