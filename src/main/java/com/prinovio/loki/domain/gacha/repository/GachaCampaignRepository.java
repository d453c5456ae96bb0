/*
 * Kotlin suspend functions seen from Java: each method takes only a Continuation and returns
 * Object, either the finished value or the coroutine suspension marker, and the real result is
 * delivered through the continuation.
 */
package com.prinovio.loki.domain.gacha.repository;

import com.prinovio.loki.domain.gacha.model.Gacha;
import com.prinovio.loki.domain.gacha.model.GachaCampaign;
import com.prinovio.loki.domain.gacha.model.GachaCampaignCollection;
import com.prinovio.loki.domain.gacha.model.GachaMileage;
import com.prinovio.loki.domain.gacha.model.GachaProbability;
import com.prinovio.loki.domain.gacha.model.MisaTraOption;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface GachaCampaignRepository {
    /**
     * Resumes with a GachaMileage value.
     */
    Object loadCampaigns(Continuation<? super GachaMileage> continuation);

    Object observeCampaigns(Continuation<? super List<GachaProbability>> continuation);

    /**
     * Resumes with the single GachaCampaign.
     */
    Object saveCampaign(Continuation<? super GachaCampaign> continuation);

    Object observeCampaign(Continuation<? super List<MisaTraOption>> continuation);

    Object observeBanners(Continuation<? super List<Gacha>> continuation);

    /**
     * Resumes with a GachaCampaignCollection.
     */
    Object refreshCampaigns(Continuation<? super GachaCampaignCollection> continuation);
}
