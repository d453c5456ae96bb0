/*
 * Post operations for the domain layer. Each method suspends and resumes with a ServiceResult
 * around its value; actions such as like, bookmark, report and seen carry only a Completion.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.CharacterPostsResult;
import com.prinovio.loki.domain.contents.model.Post;
import com.prinovio.loki.domain.contents.model.PostCaptionResult;
import com.prinovio.loki.domain.contents.model.SavedPostsResult;
import com.prinovio.loki.domain.contents.model.SeenReferer;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/**
 * Posts: reading, liking, bookmarking and reporting them.
 */
public interface PostUseCase {

    /**
     * Wraps one Post for the id.
     */
    Object getPost(String postId, Continuation<? super ServiceResult<Post>> $completion);

    /**
     * Resumes with a CharacterPostsResult; takes the character id, language string and cursor in
     * that order.
     */
    Object getPosts(String characterId, String currentLanguage, String cursor, Continuation<? super ServiceResult<CharacterPostsResult>> $completion);

    /**
     * referer is one of the two SeenReferer values, SEEN_FEED or SEEN_DETAIL, and only one post id
     * is taken.
     */
    Object seenPost(SeenReferer referer, String postId, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * Resumes with a PostCaptionResult for the post.
     */
    Object postCaption(String postId, Continuation<? super ServiceResult<PostCaptionResult>> $completion);

    /**
     * Paired with unlikePost; each takes one post id.
     */
    Object likePost(String postId, Continuation<? super ServiceResult<Completion>> $completion);

    Object unlikePost(String postId, Continuation<? super ServiceResult<Completion>> $completion);

    Object bookmarkPost(String postId, Continuation<? super ServiceResult<Completion>> $completion);

    Object unBookmarkPost(String postId, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * Bulk form of unBookmarkPost: takes an ArrayList of post ids and gives one Completion for the
     * whole call.
     */
    Object unBookmarkPostGroup(ArrayList<String> postIds, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * Takes a user id and nextToken and resumes with a SavedPostsResult.
     */
    Object getBookmarkedPostGroup(String userId, String nextToken, Continuation<? super ServiceResult<SavedPostsResult>> $completion);

    /**
     * reason is a free String passed alongside the post id.
     */
    Object reportPost(String postId, String reason, Continuation<? super ServiceResult<Completion>> $completion);
}
