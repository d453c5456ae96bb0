/*
 * Downloads a URL into a file with up to four attempts, resuming each retry with an HTTP Range
 * request from the byte count already written, and reports progress, success or failure as objects
 * emitted to the given collector. One RandomAccessFile stays open across all attempts, while each
 * attempt opens and closes its own response and stream. A 206 reply is written at the current
 * offset; any other success code truncates the file and starts again from zero.
 */
package app.download

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.prinovio.loki.core.graphics.live2d.unzipInplace
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ResumableDownload(
    private val url: String,
    private val file: File,
) {
    suspend fun download(collector: FlowCollector<Any>) {
        // Any earlier file is removed, so a first attempt never resumes from a previous run.
        if (file.exists()) {
            file.delete()
        }
        val bufferSize = 16 * 1024
        val buffer = ByteArray(bufferSize)
        var bytesReadSize = 0
        // Counts bytes written in this call only; it is the offset used for both the Range header
        // and the seek.
        var totalBytesRead: Long = 0
        var chunkCount = 0
        var retryCount = 0
        val maxRetries = 4
        val timeout = DurationDefaults.timeout
        val clientBuilder = OkHttpClient.Builder()
            .readTimeout(timeout)
            .connectTimeout(timeout)
            .callTimeout(timeout)
            .retryOnConnectionFailure(true)
        val client = clientBuilder.build()
        val raf = RandomAccessFile(file, "rw")
        var delay: Long = 1000

        var response: Response? = null
        var input: BufferedInputStream? = null

        try {
        // The loop ends by break on success or unzip failure, or when the fourth IOException
        // brings retryCount to 4.
        while (retryCount < maxRetries) {
            try {
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                // Resume from the bytes already written to the file
                requestBuilder.addHeader("Range", "bytes=$totalBytesRead-")
                response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()))
                if (response.isSuccessful) {
                    input = BufferedInputStream(response.body?.byteStream(), bufferSize)
                    // A server that ignores Range answers 200 with the whole body, so appending it
                    // at the old offset would leave extra bytes.
                    if (response.code != 206) {
                        // A full body restarts the file from the first byte.
                        totalBytesRead = 0
                        raf.setLength(0)
                    }
                    raf.seek(totalBytesRead)
                    while (input.read(buffer).also { bytesReadSize = it } != -1) {
                        raf.write(buffer, 0, bytesReadSize)
                        chunkCount++
                        totalBytesRead += bytesReadSize
                        // Progress is emitted once per ten reads, at most 160 KiB apart with a 16
                        // KiB buffer.
                        if (chunkCount % 10 == 0) {
                            collector.emit(
                                DownloadProgress(totalBytesRead)
                            )
                        }
                    }
                } else {
                    throw IOException("Response failed :" + response.code + ", message:" + response.message)
                }
                val archiveName = file.extension
                // A non-null result from unzipInplace counts as an error: failure is emitted and
                // no retry follows.
                if (archiveName.lowercase() == "zip") {
                    val unzipError = unzipInplace(file)
                    if (unzipError != null) {
                        collector.emit(
                            DownloadFailure(
                                exception = unzipError,
                                url = url,
                                localPath = file.absolutePath
                            )
                        )
                        break
                    }
                }
                collector.emit(
                    DownloadSuccess(
                        bytesDownloaded = totalBytesRead,
                        file = file
                    )
                )
                break
            } catch (e: IOException) {
                // Every IOException in the attempt, including a non-success status thrown above,
                // counts toward the four tries.
                retryCount++
                if (retryCount >= maxRetries) {
                    file.delete()
                    collector.emit(
                        DownloadFailure(
                            exception = e,
                            url = url,
                            localPath = file.absolutePath
                        )
                    )
                } else {
                    // Exponential backoff before the next attempt
                    delay(delay)
                    // Waits run 1000, 2000 then 4000 ms; the fourth failure deletes the file and
                    // emits a failure instead of waiting.
                    delay *= 2
                }
            } finally {
                input?.close()
                response?.close()
            }
        }
        } finally {
            // Closed after the loop ends, on any exit path, including a thrown non-IO exception.
            raf.close()
        }
    }
}
