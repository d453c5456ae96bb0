/*
 * Wraps drawing and purchasing by gacha id in ServiceResult: a draw resolves to a GachaResult, a
 * purchase to the Gacha.
 */
package com.prinovio.loki.domain.gacha.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.gacha.model.Gacha;
import com.prinovio.loki.domain.gacha.model.GachaResult;
import kotlin.coroutines.Continuation;

/**
 * Drawing and buying gacha.
 */
public interface GachaTransactionUseCase {

    Object drawGacha(String gachaId, Continuation<? super ServiceResult<GachaResult>> $completion);

    Object purchaseGacha(String gachaId, Continuation<? super ServiceResult<Gacha>> $completion);
}
