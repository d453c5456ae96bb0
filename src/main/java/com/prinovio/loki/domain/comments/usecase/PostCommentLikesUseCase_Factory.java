/*
 * A javax.inject Provider; get never returns, since throwing null raises a NullPointerException.
 */
package com.prinovio.loki.domain.comments.usecase;

import javax.inject.Provider;

public final class PostCommentLikesUseCase_Factory implements Provider {
    @Override // inject.Provider2
    public final Object get() {
        throw null;
    }
}
