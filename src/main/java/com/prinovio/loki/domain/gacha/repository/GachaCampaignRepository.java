package com.prinovio.loki.domain.gacha.repository;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

/**
 * Every operation receives only a continuation and no other argument.
 */
public interface GachaCampaignRepository {
    Object loadCampaigns(Continuation continuation);

    Serializable observeCampaigns(Continuation continuation);

    Object saveCampaign(Continuation continuation);

    Serializable observeCampaign(Continuation continuation);

    Serializable observeBanners(Continuation continuation);

    Object refreshCampaigns(Continuation continuation);
}
