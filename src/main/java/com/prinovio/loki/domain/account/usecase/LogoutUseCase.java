package com.prinovio.loki.domain.account.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * Logs the user out on the server.
 */
public interface LogoutUseCase {

    Object logout(Continuation<? super ServiceResult<Completion>> $completion);
}
