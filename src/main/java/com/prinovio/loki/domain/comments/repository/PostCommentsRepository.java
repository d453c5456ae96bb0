package com.prinovio.loki.domain.comments.repository;

import com.prinovio.loki.domain.comments.model.PagedPostComments;
import com.prinovio.loki.domain.comments.model.PostComment;
import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Comments under a post (episode): paging, writing and deleting them, and reporting or blocking
 * their authors. Every call suspends.
 */
public interface PostCommentsRepository {

    Object getPostComments(String episodeId, String pageCursor, String perPage, Continuation<? super PagedPostComments> continuation);

    Object deletePostComment(String commentId, Continuation<? super Completion> continuation);

    Object leavePostComment(String episodeId, String parentId, String text, String type, Continuation<? super PostComment> continuation);

    Object reportPostComment(String commentId, String reason, Continuation<? super Completion> continuation);

    Object blockUser(String userId, Continuation<? super Completion> continuation);

    Object reportUser(String userId, String reason, Continuation<? super Completion> continuation);

    /** Adds this user's like to the comment (PostCommentsApi.likesPostComment). */
    Object likePostComment(String commentId, Continuation<? super Completion> continuation);

    /** Removes this user's like from the comment (PostCommentsApi.unlikesPostComment). */
    Object unlikePostComment(String commentId, Continuation<? super Completion> continuation);
}
