package com.prinovio.loki.domain.account.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Logs the user out on the server.
 */
public interface LogoutRepository {
    Object logout(Continuation<? super Completion> continuation);
}
