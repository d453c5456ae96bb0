package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.contents.model.FeedResult;

import kotlin.coroutines.Continuation;

/**
 * The home feed, one page at a time.
 */
public interface FeedRepository {

    /**
     * Fetches the page of the given category that starts at cursor; suspends.
     */
    Object fetchFeeds(String category, String cursor, Continuation<? super FeedResult> continuation);
}
