package com.prinovio.loki.domain.comments.usecase;

import com.prinovio.loki.domain.comments.repository.PostCommentsRepository;
import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Likes and unlikes post comments through the repository it is given.
 */
public final class PostCommentLikesUseCase {
    /**
     * Final: set once in the constructor and never reassigned.
     */
    public final PostCommentsRepository repository;

    public PostCommentLikesUseCase(PostCommentsRepository repository) {
        this.repository = repository;
    }

    /**
     * Likes the comment. Suspends; the answer is passed back as the repository gives it.
     */
    public final Object like(String commentId, Continuation<? super Completion> continuation) {
        return repository.likePostComment(commentId, continuation);
    }

    /** Takes the like back; suspends like {@link #like}. */
    public final Object unlike(String commentId, Continuation<? super Completion> continuation) {
        return repository.unlikePostComment(commentId, continuation);
    }
}
