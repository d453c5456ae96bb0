package app.main

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import com.prinovio.loki.feature.assets.work.AssetsDownloadWorker

/**
 * Builds AssetsDownloadWorker for WorkManager: the context and parameters come from WorkManager,
 * the assets use case from the object graph of [provider]'s component.
 */
class AssistedServiceFactory(private val provider: ServiceProvider) : WorkerAssistedFactory<AssetsDownloadWorker> {

    override fun create(context: Context, parameters: WorkerParameters): AssetsDownloadWorker =
        AssetsDownloadWorker(context, parameters, ApplicationComponent.createAssetsUseCase(provider.component))
}
