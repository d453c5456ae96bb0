/*
 * Use-case layer over campaign data: each method resolves, through its Continuation, to a
 * ServiceResult wrapping the typed payload, so callers check one wrapper type on every call.
 */
package com.prinovio.loki.domain.gacha.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.gacha.model.Gacha;
import com.prinovio.loki.domain.gacha.model.GachaCampaign;
import com.prinovio.loki.domain.gacha.model.GachaCampaignCollection;
import com.prinovio.loki.domain.gacha.model.GachaMileage;
import com.prinovio.loki.domain.gacha.model.GachaProbability;
import com.prinovio.loki.domain.gacha.model.MisaTraOption;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The gacha campaign: its items, draw options, probabilities, collection and mileage.
 */
public interface GachaCampaignUseCase {

    Object getCampaign(Continuation<? super ServiceResult<GachaCampaign>> $completion);

    Object getCampaignCollection(Continuation<? super ServiceResult<GachaCampaignCollection>> $completion);

    /**
     * Resolves to the campaign's gacha entries as a list.
     */
    Object getCampaignGachaList(Continuation<? super ServiceResult<List<Gacha>>> $completion);

    /**
     * Resolves to the list of MisaTraOption draw options.
     */
    Object getDrawOptions(Continuation<? super ServiceResult<List<MisaTraOption>>> $completion);

    Object getGachaProbabilityList(Continuation<? super ServiceResult<List<GachaProbability>>> $completion);

    /**
     * Resolves to a single GachaMileage, not a list.
     */
    Object getMileages(Continuation<? super ServiceResult<GachaMileage>> $completion);
}
