package com.prinovio.loki.domain.comments.usecase;

import inject.Provider2;

public final class PostCommentLikesUseCase_Factory implements Provider2 {
    @Override // inject.Provider2
    public final Object get() {
        throw null;
    }
}
