/*
 * Suspend-style electric operations: each call hands its typed result to the Continuation and
 * returns Object for the Kotlin suspension protocol.
 */
package com.prinovio.loki.domain.monetize.repository;

import com.prinovio.loki.domain.monetize.model.ChargedElectric;
import com.prinovio.loki.domain.monetize.model.Electric;
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * A character's electrics: charging, the history page, and the offered electrics.
 */
public interface ElectricsRepository {
    Object chargeElectrics(String electricId, String characterId, Continuation<? super ChargedElectric> continuation);

    /**
     * Paged by a previous-page URL and a limit, both passed as strings, and resumes with an
     * ElectricHistoryResult.
     */
    Object getElectricHistory(String characterId, String prevUrl, String limit, Continuation<? super ElectricHistoryResult> continuation);

    Object getElectrics(Continuation<? super List<Electric>> continuation);
}
