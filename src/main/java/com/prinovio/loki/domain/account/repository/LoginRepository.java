package com.prinovio.loki.domain.account.repository;

import com.prinovio.loki.domain.account.model.LoginResult;

import kotlin.coroutines.Continuation;

/**
 * Logs in with an identity provider's ID token.
 */
public interface LoginRepository {
    Object loginWithIdToken(String idToken, Continuation<? super LoginResult> continuation);
}
