package com.prinovio.loki.domain.account.repository;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.domain.account.model.Session;
import com.prinovio.loki.domain.core.Completion;

/**
 * Stores one Session; the observe methods return flows rather than taking continuations.
 */
public interface SessionRepository {

    Flow<Session> observeSession();

    Flow<Session> observeLoginState();

    /**
     * The stored token, or null while no user is logged in.
     */
    Flow<String> observeToken();

    Object saveSession(Session session, Continuation<? super Completion> continuation);

    Object clearSession(Continuation<? super Completion> continuation);
}
