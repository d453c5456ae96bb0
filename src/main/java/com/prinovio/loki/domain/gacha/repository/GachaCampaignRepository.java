package com.prinovio.loki.domain.gacha.repository;

import coroutine.Continuation2;

import java.io.Serializable;

/**
 * Every operation receives only a continuation and no other argument.
 */
public interface GachaCampaignRepository {
    Object loadCampaigns(Continuation2 continuation);

    Serializable observeCampaigns(Continuation2 continuation);

    Object saveCampaign(Continuation2 continuation);

    Serializable observeCampaign(Continuation2 continuation);

    Serializable observeBanners(Continuation2 continuation);

    Object refreshCampaigns(Continuation2 continuation);
}
