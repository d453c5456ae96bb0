package com.prinovio.loki.domain.account.usecase;

import com.prinovio.loki.domain.account.model.LoginResult;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * The login with an ID token from the identity provider.
 */
public interface LoginUseCase {

    Object login(String idToken, Continuation<? super ServiceResult<LoginResult>> $completion);
}
