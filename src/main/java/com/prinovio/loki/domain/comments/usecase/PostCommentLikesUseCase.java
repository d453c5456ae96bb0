package com.prinovio.loki.domain.comments.usecase;

import com.google.gson.internal.e_2;

/**
 * Only stores the repository it is given; no behaviour is defined here.
 */
public final class PostCommentLikesUseCase {
    /**
     * Final: set once in the constructor and never reassigned.
     */
    public final e_2 repository;

    public PostCommentLikesUseCase(e_2 repository) {
        this.repository = repository;
    }
}
