/*
 * Suspend-style reads of one draw option by its id and of the most recent draw result.
 */
package com.prinovio.loki.domain.gacha.repository;

import com.prinovio.loki.domain.gacha.model.GachaResult;
import com.prinovio.loki.domain.gacha.model.MisaTraOption;

import kotlin.coroutines.Continuation;

public interface GachaResultRestoreRepository {
    Object getDrawOption(String optionId, Continuation<? super MisaTraOption> continuation);

    Object getLastDrawResult(Continuation<? super GachaResult> continuation);
}
