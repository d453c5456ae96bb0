/*
 * Order calls keyed by one string, using raw Continuation types, so their results are untyped
 * Object.
 */
package com.prinovio.loki.domain.monetize.repository;

import kotlin.coroutines.Continuation;

public interface PurchasesRepository {

    Object getOrder(String string, Continuation continuation);

    Object notifyOrderWaiting(String string, Continuation continuation);
}
