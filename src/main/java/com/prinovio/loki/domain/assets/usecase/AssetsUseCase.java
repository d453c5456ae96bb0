package com.prinovio.loki.domain.assets.usecase;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.domain.contents.model.Asset;

import com.prinovio.loki.domain.assets.model.DownloadAssetTargets;
import kotlin.Unit;

/**
 * Same calls as AssetsRepository; each one suspends (it takes the caller's Continuation).
 */
public interface AssetsUseCase {

    Object deleteAsset(String assetId, Continuation<? super Unit> continuation);

    Object downloadAsset(Asset asset, Continuation<? super Unit> continuation);

    Object getDownloadTargets(Continuation<? super DownloadAssetTargets> continuation);
}
