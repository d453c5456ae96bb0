/*
 * Single suspending fetch of the Enums model, returning it or the suspension marker.
 */
package com.prinovio.loki.domain.policy.repository;

import com.prinovio.loki.domain.policy.model.Enums;

import kotlin.coroutines.Continuation;

/**
 * The server's enumerations.
 */
public interface EnumsRepository {
    Object fetchEnums(Continuation<? super Enums> continuation);
}
