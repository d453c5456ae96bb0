package com.prinovio.loki.feature.assets.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.prinovio.loki.domain.assets.usecase.AssetsUseCase
import na.AssetsDownloader
import java.util.UUID

class AssetsDownloadWorker(
    context: Context,
    parameters: WorkerParameters,
    assetsUseCase: AssetsUseCase
) : CoroutineWorker(context, parameters) {

    private val downloader = AssetsDownloader(context, assetsUseCase)

    companion object {
        // Derived from the class's simple name, so the same ID comes back on every call and after
        // process restarts.
        val uniqueWorkId: UUID = UUID.nameUUIDFromBytes(
            AssetsDownloadWorker::class.java.simpleName.toByteArray()
        )

        /** The download needs a network connection; the work waits until one is up. */
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    override suspend fun doWork(): Result {
        var isCancelled = false
        // The whole flow is collected before returning, so later steps still run after one reports
        // failure.
        downloader.download()
            .collect { isSuccess ->
                // A single failed step marks the whole run as not completed
                if (!isSuccess) isCancelled = true
            }

        // Any false emission gives failure(); only an all-true (or empty) flow gives success().
        return if (!isCancelled) Result.success() else Result.failure()
    }
}
