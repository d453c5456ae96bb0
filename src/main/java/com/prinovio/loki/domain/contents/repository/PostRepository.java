package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.contents.model.Post;
import com.prinovio.loki.domain.contents.model.PostCaptionResult;
import com.prinovio.loki.domain.contents.model.SavedPostsResult;
import com.prinovio.loki.domain.contents.model.SeenReferer;
import com.prinovio.loki.domain.core.Completion;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * A character's posts: reading one, bookmarks, likes, reports and seen marks. Every call suspends.
 */
public interface PostRepository {

    Object getPost(String id, Continuation<? super Post> continuation);

    Object bookmarkPost(String id, Continuation<? super Completion> continuation);

    Object getBookmarks(String perPage, String page, Continuation<? super SavedPostsResult> continuation);

    Object removeBookmark(String id, Continuation<? super Completion> continuation);

    Object removeBookmarks(ArrayList<String> ids, Continuation<? super Completion> continuation);

    Object postComment(String comment, Continuation<? super Completion> continuation);

    Object deleteComment(String id, Continuation<? super Completion> continuation);

    /**
     * Opens the chat about the post and returns the chat room it lands in.
     */
    Object postChat(String id, Continuation<? super PostCaptionResult> continuation);

    Object reportPost(String id, String comment, Continuation<? super Completion> continuation);

    /** Blocks the post for this user: the server leaves it out of the user's feeds. */
    Object blockPost(String id, Continuation<? super Completion> continuation);

    Object seenPosts(SeenReferer referer, String ids, Continuation<? super Completion> continuation);
}
