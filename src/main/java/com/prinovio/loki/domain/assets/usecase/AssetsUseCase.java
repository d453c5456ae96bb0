package com.prinovio.loki.domain.assets.usecase;

import coroutines.Continuation2;

import com.prinovio.loki.domain.contents.model.Asset;

import assetdownload.DownloadRequest;
import assetdownload.ProgressListener;

/**
 * Same calls as AssetsRepository, except getDownloadTargets takes a DownloadRequest, not a
 * Continuation2.
 */
public interface AssetsUseCase {

    Object deleteAsset(String assetId, Continuation2 continuation);

    Object downloadAsset(Asset asset, ProgressListener progressListener);

    Object getDownloadTargets(DownloadRequest downloadRequest);
}
