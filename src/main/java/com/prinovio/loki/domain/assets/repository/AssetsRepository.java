package com.prinovio.loki.domain.assets.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.prinovio.loki.domain.contents.model.Asset;

import com.prinovio.loki.domain.assets.model.DownloadAssetTargets;

/**
 * Every call suspends: it takes the caller's Continuation as its last argument.
 */
public interface AssetsRepository {

    Object deleteAsset(String assetId, Continuation<? super Unit> continuation);

    Object downloadAsset(Asset asset, Continuation<? super Unit> continuation);

    Object getDownloadTargets(Continuation<? super DownloadAssetTargets> continuation);
}
