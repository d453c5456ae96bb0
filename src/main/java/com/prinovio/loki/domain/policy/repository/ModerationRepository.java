package com.prinovio.loki.domain.policy.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * The server's check of a nickname or a username.
 */
public interface ModerationRepository {
    Object moderateNickname(String nickname, Continuation<? super Completion> continuation);

    Object moderateUsername(String username, Continuation<? super Completion> continuation);
}
