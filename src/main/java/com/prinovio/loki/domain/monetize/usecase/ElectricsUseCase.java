/*
 * Fetches one electric history page selected by type and value strings and a page cursor, as a
 * ServiceResult.
 */
package com.prinovio.loki.domain.monetize.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult;
import kotlin.coroutines.Continuation;

/**
 * The user's energy and its history.
 */
public interface ElectricsUseCase {

    Object getElectricHistory(String type, String value, String pageCursor, Continuation<? super ServiceResult<ElectricHistoryResult>> $completion);
}
