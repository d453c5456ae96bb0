/*
 * Single suspending call that resolves to a list of UpdateNotice values, or returns the suspension
 * marker.
 */
package com.prinovio.loki.domain.policy.repository;

import com.prinovio.loki.domain.policy.model.UpdateNotice;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The notices of updates.
 */
public interface NotifiableRepository {
    Object getUpdateNotices(Continuation<? super List<UpdateNotice>> continuation);
}
