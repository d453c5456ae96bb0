/*
 * Runs ResumableDownload against a MockWebServer under Robolectric, which supplies the application
 * context whose cache directory holds the target files. In the first two tests, the dispatcher
 * picks each answer from the Range header: the first request, from byte 0, is cut off partway
 * through the body, and the next request shows where the download resumed. Every event passed to
 * the callback is collected, so the last one tells success or failure. The server is shut down
 * after each test.
 */
package app.download

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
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

/** Asset files come through this download: a dropped connection resumes where the file ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumableDownloadTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aDroppedConnectionResumesFromTheBytesAlreadyWritten() = runBlocking {
        // A seeded generator gives the same 400,000 bytes on every run.
        val content = Random(7).nextBytes(400_000)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Turns "bytes=N-" into N, so "bytes=0-" gives 0; this assumes every request
                // carries a Range header.
                val from = request.getHeader("Range")!!.removePrefix("bytes=").removeSuffix("-").toInt()
                // A resume gets 206 and the tail of the content from N on; the first request gets
                // 200 and the whole content.
                val response = MockResponse().setResponseCode(if (from == 0) 200 else 206)
                    .setBody(Buffer().write(content, from, content.size - from))
                // Only the answer from byte 0 is dropped mid-body, so the resumed request gets a
                // complete answer.
                return if (from == 0) response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) else response
            }
        }
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "clip.mp3")
        val events = mutableListOf<Any>()

        ResumableDownload(server.url("/clip.mp3").toString(), file).download { events.add(it) }

        // Requests are taken in the order they arrived: the first must ask from byte 0, the second
        // from where the file ended.
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"))
        val resumedFrom = server.takeRequest().getHeader("Range")!!.removePrefix("bytes=").removeSuffix("-").toInt()
        // Any positive offset passes, because how many bytes arrive before the cut can vary.
        assertTrue(resumedFrom > 0)
        assertArrayEquals(content, file.readBytes())
        // Success must report the full length, 400,000, together with the target file.
        assertEquals(DownloadSuccess(content.size.toLong(), file), events.last())
    }

    @Test
    fun aResumeAnsweredWithTheWholeFileWritesItFromTheFirstByte() = runBlocking {
        val content = Random(8).nextBytes(400_000)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // This server ignores Range: every answer is the whole file, with 200.
                val response = MockResponse().setBody(Buffer().write(content))
                // Only the request from byte 0 is cut off; the resume gets a 200 with the full
                // content, which the test expects to be written from byte 0, not appended to the
                // bytes already there.
                return if (request.getHeader("Range") == "bytes=0-") response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) else response
            }
        }
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "clip.mp3")
        val events = mutableListOf<Any>()

        ResumableDownload(server.url("/clip.mp3").toString(), file).download { events.add(it) }

        assertArrayEquals(content, file.readBytes())
        assertEquals(DownloadSuccess(content.size.toLong(), file), events.last())
    }

    @Test
    fun aCorruptZipFailsAndLeavesTheOtherModelsInItsFolder() = runBlocking {
        val zip = ByteArrayOutputStream()
        // The archive holds one 50,000-byte entry under hero/; only the first half of its bytes is
        // served, so it cannot be unpacked.
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("hero/model.json")); it.write(Random(9).nextBytes(50_000)) }
        server.enqueue(MockResponse().setBody(Buffer().write(zip.toByteArray().copyOf(zip.size() / 2))))
        val folder = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "live2d")
        // A model that is already in the same folder must survive the failed unpack.
        val other = File(folder, "other/model.json").apply { parentFile!!.mkdirs(); writeText("{}") }
        val events = mutableListOf<Any>()

        ResumableDownload(server.url("/hero.zip").toString(), File(folder, "hero.zip")).download { events.add(it) }

        assertTrue(events.last() is DownloadFailure)
        assertTrue(other.exists())
        // No hero folder may be left behind by the partial archive.
        assertFalse(File(folder, "hero").exists())
    }
}
