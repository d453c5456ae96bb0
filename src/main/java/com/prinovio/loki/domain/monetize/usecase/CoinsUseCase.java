/*
 * Fetches one coin history page by type and string cursor, wrapped in a ServiceResult via the
 * Continuation.
 */
package com.prinovio.loki.domain.monetize.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult;
import kotlin.coroutines.Continuation;

/**
 * The user's gems.
 */
public interface CoinsUseCase {

    Object getCoinHistory(String type, String pageCursor, Continuation<? super ServiceResult<CoinHistoryResult>> $completion);
}
