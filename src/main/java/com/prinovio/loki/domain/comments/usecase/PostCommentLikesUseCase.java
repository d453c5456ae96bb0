package com.prinovio.loki.domain.comments.usecase;

import com.prinovio.loki.domain.comments.repository.PostCommentsRepository;

/**
 * Only stores the repository it is given; no behaviour is defined here.
 */
public final class PostCommentLikesUseCase {
    /**
     * Final: set once in the constructor and never reassigned.
     */
    public final PostCommentsRepository repository;

    public PostCommentLikesUseCase(PostCommentsRepository repository) {
        this.repository = repository;
    }
}
