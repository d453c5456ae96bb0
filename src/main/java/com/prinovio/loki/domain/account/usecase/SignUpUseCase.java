package com.prinovio.loki.domain.account.usecase;

import com.prinovio.loki.domain.account.model.SignUpInfo;
import com.prinovio.loki.domain.account.model.SignUpResult;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * Signs a new user up with the answers of the sign-up steps.
 */
public interface SignUpUseCase {

    Object signUp(String handle, SignUpInfo info, Continuation<? super ServiceResult<SignUpResult>> $completion);
}
