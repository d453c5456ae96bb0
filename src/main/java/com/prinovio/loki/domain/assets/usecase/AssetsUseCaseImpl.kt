/*
 * Passes each asset call straight to the injected AssetsRepository. It adds no checks, caching or
 * error handling of its own, so repository exceptions reach the caller unchanged.
 */
package com.prinovio.loki.domain.assets.usecase

import com.prinovio.loki.domain.assets.repository.AssetsRepository
import com.prinovio.loki.domain.contents.model.Asset

class AssetsUseCaseImpl(
    private val repository: AssetsRepository,
) : AssetsUseCase {

    override suspend fun downloadAsset(asset: Asset) {
        repository.downloadAsset(asset)
    }

    override suspend fun deleteAsset(id: String) {
        repository.deleteAsset(id)
    }

    /**
     * The return type is inferred from the repository's getDownloadTargets.
     */
    override suspend fun getDownloadTargets() = repository.getDownloadTargets()
}
