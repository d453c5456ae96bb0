/*
 * Use-case wrapper for restoring the last gacha result and fetching one MisaTraOption by draw id,
 * each resolving to a ServiceResult through its Continuation.
 */
package com.prinovio.loki.domain.gacha.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.gacha.model.GachaResult;
import com.prinovio.loki.domain.gacha.model.MisaTraOption;
import kotlin.coroutines.Continuation;

/**
 * The gacha result kept until the user has seen it.
 */
public interface GachaResultRestoreUseCase {

    Object restoreGachaResult(Continuation<? super ServiceResult<GachaResult>> $completion);

    Object getMisaTraOption(String drawId, Continuation<? super ServiceResult<MisaTraOption>> $completion);
}
