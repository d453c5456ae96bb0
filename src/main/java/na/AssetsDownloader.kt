package na

import android.content.Context
import app.download.DownloadFailure
import app.download.DownloadSuccess
import app.download.ResumableDownload
import com.prinovio.loki.core.graphics.live2d.deleteRecursive
import com.prinovio.loki.domain.assets.usecase.AssetsUseCase
import com.prinovio.loki.domain.contents.extension.assetFileById
import com.prinovio.loki.domain.contents.extension.assetFileByIdAndName
import com.prinovio.loki.domain.contents.model.Asset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Brings the assets on the device in line with what the assets API lists: assets the server no
 * longer lists lose their folder and their row in the assets table, and new ones are downloaded
 * into their folder (a zip is unpacked next to it) and saved to the table.
 */
class AssetsDownloader(
    private val context: Context,
    private val assetsUseCase: AssetsUseCase,
) {

    /**
     * Emits one result per step: false when the list could not be fetched, then for each asset to
     * delete and each asset to download whether that worked. Deletions run before downloads.
     */
    fun download(): Flow<Boolean> = flow {
        val targets = try {
            assetsUseCase.getDownloadTargets()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without the server's list nothing can be compared, so the run ends as one failure.
            emit(false)
            return@flow
        }

        for (asset in targets.deleteTargets.filterIsInstance<Asset>()) {
            emit(delete(asset))
        }
        for (asset in targets.downloadTargets.filterIsInstance<Asset>()) {
            emit(download(asset))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Removes the asset's folder (file and unpacked contents) and then its row, so a row never
     * points at files that are already gone.
     */
    private suspend fun delete(asset: Asset): Boolean = try {
        deleteRecursive(asset.assetFileById(context))
        assetsUseCase.deleteAsset(asset.id)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    /**
     * Downloads the asset into its folder and saves its row only once the file (and for a zip its
     * unpacked folder) is complete; a failed download leaves neither files nor a row behind, so the
     * next run tries it again.
     */
    private suspend fun download(asset: Asset): Boolean {
        val folder = asset.assetFileById(context)
        val file = asset.assetFileByIdAndName(context)
        var succeeded = false
        try {
            // An earlier, unfinished attempt may have left files behind.
            deleteRecursive(folder)
            folder.mkdirs()
            ResumableDownload(asset.mediumUrl, file).download(
                FlowCollector<Any> { event ->
                    when (event) {
                        is DownloadSuccess -> succeeded = true
                        is DownloadFailure -> succeeded = false
                    }
                }
            )
            if (succeeded) {
                assetsUseCase.downloadAsset(asset)
            }
        } catch (e: CancellationException) {
            deleteRecursive(folder)
            throw e
        } catch (e: Exception) {
            succeeded = false
        }
        if (!succeeded) {
            deleteRecursive(folder)
        }
        return succeeded
    }
}
