package com.prinovio.loki.domain.user.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Registers the device's push token with the server.
 */
public interface PushTokenRepository {

    Object registerPushToken(String token, Continuation<? super Completion> continuation);
}
