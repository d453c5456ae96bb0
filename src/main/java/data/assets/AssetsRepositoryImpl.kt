/*
 * Keeps the locally stored assets in step with the server's asset list. getDownloadTargets fetches
 * the remote assets and the stored ones, then splits them by id into stored assets the server no
 * longer lists and remote assets not yet stored. A caller can act on those lists through
 * downloadAsset, which upserts the asset's row in the database, and deleteAsset, which removes a
 * row by id.
 */
package data.assets

import com.prinovio.loki.data.core.database.LokiDatabase
import com.prinovio.loki.data.core.network.AssetsApi
import app.entity.AssetEntity
import app.network.getOrThrow
import com.prinovio.loki.domain.assets.model.DownloadAssetTargets
import com.prinovio.loki.domain.assets.repository.AssetsRepository
import com.prinovio.loki.domain.contents.model.Asset

class AssetsRepositoryImpl(
    private val database: LokiDatabase,
    private val network: AssetsApi
) : AssetsRepository {
    override suspend fun downloadAsset(asset: Asset) {
        database.assetDao().upsertAsset(asset.toEntity())
    }

    override suspend fun deleteAsset(identifier: String) {
        database.assetDao().deleteAsset(identifier)
    }

    override suspend fun getDownloadTargets(): DownloadAssetTargets {
        val remoteAssets = network.getAssets().getOrThrow().map { it.toDomain() }
        val remoteAssetIds = remoteAssets.map(Asset::id)
        val localAssets = getLocalAssets()

        // With remote ids a, b and local ids b, c, c is marked for deletion and a for download,
        // while b appears in neither list even if its other fields changed remotely.
        val assetsToDelete = localAssets.filterNot { localAsset -> remoteAssetIds.contains(localAsset.id) }
        val assetsToDownload = remoteAssets.filter { remoteAsset ->
            localAssets.none { localAsset -> localAsset.id == remoteAsset.id }
        }

        return DownloadAssetTargets(ArrayList(assetsToDelete), ArrayList(assetsToDownload))
    }

    suspend fun getLocalAssets(): List<Asset> =
        database.assetDao().loadAssets().map { it.toAsset() }

    private fun Asset.toEntity(): AssetEntity =
        AssetEntity(id, mediumUrl, filename, byteSize, contentType, width, height, audioDurationMillis, previewUrl)

    private fun AssetEntity.toAsset(): Asset =
        Asset(id, mediumUrl, filename, byteSize, previewUrl, width, height, contentType, audioDurationMillis)
}
