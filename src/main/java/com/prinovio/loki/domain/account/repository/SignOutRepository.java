package com.prinovio.loki.domain.account.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Deletes the user's account on the server.
 */
public interface SignOutRepository {
    Object signOut(Continuation<? super Completion> continuation);
}
