/*
 * Runs AssetsDownloadWorker.doWork directly with hand-built WorkerParameters and the real
 * AssetsUseCaseImpl over a fake repository that records deletes and saves. Asset bytes come from a
 * MockWebServer whose dispatcher looks up the request path in the files map. asset() registers
 * bytes under "/filename" and returns an Asset pointing at that path, so every downloadable asset
 * must be made through it before run. Results are read back as files under the context's dataDir.
 */
package com.prinovio.loki.feature.assets.work

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.SettableFuture
import com.prinovio.loki.domain.assets.model.DownloadAssetTargets
import com.prinovio.loki.domain.assets.repository.AssetsRepository
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.ServerException
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The background job brings the device's assets in line with the server's list: it deletes, downloads and unpacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsDownloadWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val files = mutableMapOf<String, ByteArray>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // getValue throws for any path that asset() did not register, so an unexpected
            // download cannot get an empty body.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(files.getValue(request.path!!)))
        }
    }

    /** The assets table, as the worker's use case sees it. */
    private class Repository(val targets: DownloadAssetTargets?) : AssetsRepository {
        /**
         * Ids are kept in call order, so the tests also check the order in which the server's
         * lists were processed.
         */
        val saved = mutableListOf<String>()
        val deleted = mutableListOf<String>()
        override suspend fun deleteAsset(assetId: String) { deleted += assetId }
        override suspend fun downloadAsset(asset: Asset) { saved += asset.id }
        /**
         * With no targets, the fetch fails with a 503 HTTP ServerException, which is the case
         * where nothing may be deleted or downloaded.
         */
        override suspend fun getDownloadTargets() =
            targets ?: throw ServerException(DefaultResponse(503, DefaultResponse.ResponseType.HTTP, null, null))
    }

    @After
    fun stop() = server.shutdown()

    private fun asset(id: String, filename: String, type: Asset.ContentType, content: ByteArray): Asset {
        files["/$filename"] = content
        // content.size becomes the byte size, and width and height are both 1.
        return Asset(id, server.url("/$filename").toString(), filename, content.size.toLong(), null, 1, 1, type)
    }

    /**
     * Each entry's content is its own name, so a test can read an unpacked file and compare it
     * with its path.
     */
    private fun zip(vararg entries: String) = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> entries.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()) } }
    }.toByteArray()

    private fun run(repository: Repository): ListenableWorker.Result = runBlocking {
        // The direct executor runs work on the calling thread, so doWork completes inside
        // runBlocking without WorkManager scheduling anything.
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, EmptyCoroutineContext, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                // The worker is built directly below rather than through this factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        // The real use case sits between the worker and the fake repository, so its order of
        // deletes and downloads is what the assertions see.
        AssetsDownloadWorker(context, parameters, AssetsUseCaseImpl(repository)).doWork()
    }

    private fun local(path: String) = File(context.dataDir, path)

    @Test
    fun unlistedAssetsGoAndNewOnesArriveUnpacked() {
        // A leftover folder for the asset the server lists for deletion; it must be gone
        // afterwards.
        local("old").mkdirs()
        local("old/old.png").writeBytes(byteArrayOf(1))
        val old = Asset("old", "http://unused/old.png", "old.png", 1, null, 1, 1, Asset.ContentType.IMAGE)
        val picture = byteArrayOf(9, 8, 7)
        val pic = asset("pic", "pic.png", Asset.ContentType.IMAGE, picture)
        // The zip holds a directory entry, one file and a __MACOSX entry. Unpacking must keep the
        // file and drop both the __MACOSX path and the zip itself.
        val model = asset("model", "model.zip", Asset.ContentType.ZIP, zip("model/", "model/model.json", "__MACOSX/._model.json"))
        val repository = Repository(DownloadAssetTargets(arrayListOf(old), arrayListOf(pic, model)))

        assertEquals(ListenableWorker.Result.success(), run(repository))
        assertFalse(local("old").exists())
        assertEquals(listOf("old"), repository.deleted)
        assertEquals(listOf("pic", "model"), repository.saved)
        assertArrayEquals(picture, local("pic/pic.png").readBytes())
        assertEquals("model/model.json", local("model/model/model.json").readText())
        assertFalse(local("model/model.zip").exists())
        assertFalse(local("model/__MACOSX").exists())
        assertFalse(local("model/model/__MACOSX").exists())
    }

    @Test
    fun aFailedStepFailsTheRunButLeavesNothingBehindAndLaterStepsRun() {
        // The entry ../../evil.txt would land outside the asset's folder. The run must write
        // nothing for it, still download pic, and report failure overall.
        val escaping = asset("bad", "bad.zip", Asset.ContentType.ZIP, zip("../../evil.txt"))
        val pic = asset("pic", "pic.png", Asset.ContentType.IMAGE, byteArrayOf(1, 2))
        val repository = Repository(DownloadAssetTargets(arrayListOf<Asset>(), arrayListOf(escaping, pic)))

        assertEquals(ListenableWorker.Result.failure(), run(repository))
        // Only pic is recorded, so the rejected asset is never saved as downloaded.
        assertEquals(listOf("pic"), repository.saved)
        assertFalse(local("bad").exists())
        assertFalse(local("evil.txt").exists())
    }

    @Test
    fun withoutTheServersListTheRunFailsAndKeepsLocalAssets() {
        // kept must survive, since without a list no local asset counts as unlisted.
        local("kept").mkdirs()
        val repository = Repository(null)

        assertEquals(ListenableWorker.Result.failure(), run(repository))
        assertTrue(local("kept").exists())
        assertEquals(emptyList<String>(), repository.deleted + repository.saved)
    }
}
