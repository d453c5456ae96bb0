package com.prinovio.loki.domain.monetize.repository;

import suspend.SuspendContinuation;

/**
 * Each call takes a single string key together with a continuation.
 */
public interface PurchasesRepository {

    Object getOrder(String string, SuspendContinuation continuation);

    Object notifyOrderWaiting(String string, SuspendContinuation continuation);
}
