package com.prinovio.loki.domain.user.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * Sends the device's push token to the server.
 */
public interface PushTokenUseCase {

    Object registerPushToken(String token, Continuation<? super ServiceResult<Completion>> $completion);
}
