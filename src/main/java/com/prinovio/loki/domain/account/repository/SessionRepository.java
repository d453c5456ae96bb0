package com.prinovio.loki.domain.account.repository;

import app.chat.flow.MappedFlow;

import coroutines.Continuation2;

import com.prinovio.loki.domain.account.model.Session;

/**
 * Stores one Session; the observe methods return MappedFlow rather than taking continuations.
 */
public interface SessionRepository {

    MappedFlow observeSession();

    MappedFlow observeLoginState();

    Object saveSession(Session session, Continuation2 continuation);

    Object clearSession(Continuation2 continuation);
}
