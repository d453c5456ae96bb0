package com.prinovio.loki.domain.assets.repository;

import coroutines.Continuation2;

import com.prinovio.loki.domain.contents.model.Asset;

import assetdownload.ProgressListener;

/**
 * Only getDownloadTargets and deleteAsset take a Continuation2; downloadAsset takes a
 * ProgressListener instead.
 */
public interface AssetsRepository {

    Object deleteAsset(String assetId, Continuation2 continuation);

    Object downloadAsset(Asset asset, ProgressListener progressListener);

    Object getDownloadTargets(Continuation2 continuation);
}
