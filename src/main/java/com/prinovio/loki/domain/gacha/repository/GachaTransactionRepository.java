/*
 * Suspend-style gacha operations keyed by gacha id: draw resumes with a GachaResult, purchase with
 * the Gacha.
 */
package com.prinovio.loki.domain.gacha.repository;

import com.prinovio.loki.domain.gacha.model.Gacha;
import com.prinovio.loki.domain.gacha.model.GachaResult;

import kotlin.coroutines.Continuation;

public interface GachaTransactionRepository {

    Object draw(String gachaId, Continuation<? super GachaResult> continuation);

    Object purchase(String gachaId, Continuation<? super Gacha> continuation);
}
