package app.download

/**
 * Sent by [ResumableDownload] while a file is being written: the bytes written so far.
 */
data class DownloadProgress(
    val bytesDownloaded: Long,
)
