/*
 * One suspending call that resumes with a ServiceResult holding a FeedResult for the given type
 * and key.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.FeedResult;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.coroutines.Continuation;

/**
 * The feed of posts.
 */
public interface FeedUseCase {

    Object getFeed(String type, String key, Continuation<? super ServiceResult<FeedResult>> $completion);
}
