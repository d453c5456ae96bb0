package com.prinovio.loki.domain.account.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * Deletes the user's account on the server.
 */
public interface SignOutUseCase {

    Object signOut(Continuation<? super ServiceResult<Completion>> $completion);
}
