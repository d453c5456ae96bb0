package app.download

import java.io.File

/**
 * Sent by [ResumableDownload] once the whole file is written (and, for a zip, unpacked next to it).
 */
data class DownloadSuccess(
    val bytesDownloaded: Long,
    val file: File,
)
